/*
 * Shows one household, keyed by the "housecode" intent extra. The header holds name, location,
 * income, type, phone and a head photo from a detail request, and the title bar has a follow
 * toggle whose state is kept in a local FollowDao table. Below them five fragments sit in tabs
 * over a ViewPager. Tapping the head photo picks and crops an image, uploads it to Qiniu storage
 * and posts the returned key to the edit endpoint. The add button opens a picture-or-video chooser
 * that starts an upload screen for the current tab. initTitleBar and initContent read houseCode,
 * which only initData fills, so they depend on initData having run first.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.jzvd.JZVideoPlayer;

import com.lzy.okgo.callback.StringCallback;
import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.elvifen.tcjzfp.adapter.poormanage.TabFragmentPagerAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.HeaderBar;
import com.elvifen.tcjzfp.entity.FollowEntity;
import com.elvifen.tcjzfp.dao.FollowDao;
import com.elvifen.tcjzfp.request.FollowAction;
import com.elvifen.tcjzfp.request.FollowCallback;
import com.elvifen.tcjzfp.request.QiniuTokenLoader;
import com.elvifen.tcjzfp.request.UploadTokenCallback;
import com.elvifen.tcjzfp.fragment.YearMoneyFragment;
import com.elvifen.tcjzfp.fragment.detailperson.PoorBasicFragment;
import com.elvifen.tcjzfp.fragment.detailperson.PoorHelpFragment;
import com.elvifen.tcjzfp.fragment.poormanage.BasicFragment;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.javabean.poormanage.PoorDetailBean;
import com.elvifen.tcjzfp.utils.AppConfig;
import com.elvifen.tcjzfp.utils.JsonUtils;
import com.elvifen.tcjzfp.utils.LoginSession;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PoorListDetailActivity extends BaseActivity {
    @Bind(R.id.tab_layout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Bind(R.id.poor_name)
    TextView poorName;
    @Bind(R.id.poor_location)
    TextView poorLocation;
    @Bind(R.id.poor_income)
    TextView poorIncome;
    @Bind(R.id.poor_type)
    TextView poorType;
    @Bind(R.id.poor_mobile)
    TextView poorMobile;
    @Bind(R.id.activity_pordetail_add)
    ImageButton activityPordetailAdd;
    @Bind(R.id.poor_iv_head)
    CircleImageView mPoorIvHead;
    /**
     * Holds the phone text as it stood when initView ran.
     */
    private String originalMobile;

    /**
     * Sent as "code" in both requests and used as the follow object code. It is also passed to
     * Long.parseLong for the FollowEntity id, so toggling the follow state throws
     * NumberFormatException unless the code is purely numeric.
     */
    private String houseCode = "";
    private HeaderBar titleBar;
    private String url = "";
    /**
     * Session user whose id and access token sign both the detail and edit requests.
     */
    private LoginBean.DataBean loginUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @Bind fields stay null until this call, so no code may touch the header views or
        // tabs before it.
        ButterKnife.bind(this);

    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_poor_list_detail);
    }

    @Override
    public void initData() {
        // getStringExtra gives null when the extra is missing.
        houseCode = this.getIntent().getStringExtra("housecode");

        loginUser = LoginSession.getInstance(this).getLogin();

        // Without a stored login no request is sent, and the header keeps whatever the layout
        // shows.
        if (EmptyUtils.isNotEmpty(loginUser)) {
            OkGo.post("https://server.example/Server/index.php/api/house/detail")
                    .params("user_id", loginUser.getUser_id())
                    .params("access_token", loginUser.getAccess_token())
                    .params("code", houseCode)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            PoorDetailBean poorDetailBean = new Gson().fromJson(s, PoorDetailBean.class);
                            // A response without data returns early and leaves the header
                            // unchanged.
                            if (poorDetailBean.getData() == null) return;
                            PoorDetailBean.DataBean.InfoBean data = poorDetailBean.getData().getInfo();
                            poorName.setText(data.getName());
                            // Town and village are joined with no separator, e.g. "TownX" and
                            // "VillageY" show as "TownXVillageY".
                            poorLocation.setText(data.getTown_name() + data.getVillage_name());
                            poorIncome.setText(data.getIncome());
                            poorType.setText(data.getType());
                            poorMobile.setText(data.getMobile());

                            // Only the first file in the list is used as the head photo.
                            if (data.getFile().size() > 0) {
                                String url = data.getFile().get(0).getUrl();

                                // relative paths live on the file server, absolute ones get a resized image
                                if (!url.startsWith("http")) {
                                    url = "http://server.example/FileManager/" + url;
                                } else {
                                    url = url + "?imageView2/0/w/800/h/800";
                                }
                                // The default icon is shown both while loading and if loading
                                // fails, and disk caching keeps both the source and the resized
                                // result.
                                Glide.with(PoorListDetailActivity.this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().placeholder(R.mipmap.icondefault).error(R.mipmap.icondefault).into(mPoorIvHead);
                            }
                        }

                    });
        }

    }

    @Override
    public void initView() {
        // Each of these clicks goes through this activity as the listener. Head photo and add
        // button have cases in onMyClick.
        originalMobile = poorMobile.getText().toString();

        poorMobile.setOnClickListener(this);
        activityPordetailAdd.setOnClickListener(this);
        mPoorIvHead.setOnClickListener(this);
    }

    @Override
    public void initTitleBar() {
        titleBar = new HeaderBar(this);
        // Left button just closes the screen.
        titleBar.setTitle(getResources().getString(R.string.app_name)).setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PoorListDetailActivity.this.finish();
            }
        });
        // The initial toggle text comes from the local follow table only. A row whose object code
        // equals houseCode marks the household "已关注"; otherwise the HeaderBar's default right text
        // stays.
        final FollowDao followDao = FollowDao.getInstance(PoorListDetailActivity.this);
        List<FollowEntity> followList = followDao.queryAll();
        for (int i = 0; i < followList.size(); i++) {
            if (followList.get(i).getObject_code().equals(houseCode)) {
                titleBar.setRightText("已关注");
                break;
            }
        }
        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the exact text "+关注" takes the follow branch. Any other text, including the
                // default if it differs, is treated as followed and sends a cancel request.
                if (titleBar.getRightText().equals("+关注")) {
                    //关注
                    new FollowAction(PoorListDetailActivity.this, new FollowCallback() {
                        @Override
                        public void onResult(String status) {
                            // The title text and the local table change only on this exact status
                            // string. Any other reply leaves both unchanged, so the toggle stays
                            // in step with the server.
                            if (status.equals("关注成功")) {
                                titleBar.setRightText("已关注");
                                ToastUtils.showShortToast("关注成功");

                                // Type "3" matches the type sent with follow(), and the row's
                                // object code is what the check above compares with houseCode.
                                followDao.insert(new FollowEntity(Long.parseLong(houseCode), houseCode, "3"));
                            }
                        }
                    }).follow("3", houseCode);
                } else {
                    //取消关注
                    new FollowAction(PoorListDetailActivity.this, new FollowCallback() {
                        @Override
                        public void onResult(String status) {
                            if (status.equals("取消关注成功")) {
                                titleBar.setRightText("+关注");
                                ToastUtils.showShortToast("取消了关注");

                                // Built from the same values as the inserted entity, so the delete
                                // targets the row the follow branch stored.
                                followDao.delete(new FollowEntity(Long.parseLong(houseCode), houseCode, "3"));
                            }
                        }
                    }).cancelFollow(houseCode);
                }
            }
        });
    }

    @Override
    public void initContent() {
        // Fragments and titles pair up by index, and those indexes are what the tab listener and
        // onMyClick test: 0 to 2 are the three "精准" tabs, 3 and 4 are the helpers tab and the
        // income tab.
        ArrayList<Fragment> fragments = new ArrayList();
        fragments.add(PoorBasicFragment.newInstance(houseCode, "1"));
        fragments.add(BasicFragment.newInstance(houseCode, "4", "2"));
        fragments.add(BasicFragment.newInstance(houseCode, "4", "3"));
        fragments.add(PoorHelpFragment.newInstance(houseCode));
        fragments.add(YearMoneyFragment.newInstance(houseCode));
        ArrayList<String> titles = new ArrayList();
        titles.add("精准识别");
        titles.add("精准帮扶");
        titles.add("精准脱贫");
        titles.add("5+2+3帮扶力量");
        titles.add("家庭收入");

        // setupWithViewPager below rebuilds the tab list from the adapter's page titles.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);

        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

        // Swiping the pager also selects the matching tab through the link setupWithViewPager
        // makes, so this runs for swipes as well as taps.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                viewPager.setCurrentItem(position);
                // E.g. selecting tab 3 ("5+2+3帮扶力量") hides the add button, and going back to tab 0
                // shows it again. onMyClick has no upload case for 3 or 4.
                if (position == 3 || position == 4) {
                    activityPordetailAdd.setVisibility(View.GONE);
                } else {
                    activityPordetailAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            //滚动时调用
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every frame of a drag or settle, so any playing video stops as soon as
                // the page starts to move.
                JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            // Picks one image, shows it, uploads it and records its key for this household.
            case R.id.poor_iv_head:
                // picker options for the new head photo
                FunctionConfig config = new FunctionConfig.Builder()
                        .setEnableRotate(true)
                        .setCropSquare(true)
                        .setEnableEdit(true)
                        .setEnableCrop(true)
                        .setEnableCamera(true)
                        .setCropHeight(400)
                        .setCropWidth(400)
                        .build();
                GalleryFinal.openGallerySingle(AppConfig.REQUEST_CODE_GALLERY, config, new GalleryFinal.OnHanlderResultCallback() {
                    @Override
                    public void onHanlderSuccess(int reqeustCode, final List<PhotoInfo> resultList) {
                        // The picked local file is shown at once, before any upload, so a failure
                        // later has to replace it.
                        if (resultList != null) {
                            // 处理结果
                            Glide.with(PoorListDetailActivity.this).load(resultList.get(0).getPhotoPath()).into(mPoorIvHead);

                            // When offline the local preview stays but nothing is uploaded and no
                            // message appears.
                            if (NetworkUtils.isConnected(PoorListDetailActivity.this)) {
                                // A fresh upload token is fetched for each pick, and the upload
                                // starts only once it arrives.
                                new QiniuTokenLoader(PoorListDetailActivity.this, new UploadTokenCallback() {
                                    @Override
                                    public void onToken(String uploadToken) {
                                        UploadManager uploadmanager = new UploadManager();
                                        // With a null key the upload service names the stored
                                        // object, and the "key" field of its reply is what gets
                                        // saved below.
                                        uploadmanager.put(resultList.get(0).getPhotoPath(), null, uploadToken, new UpCompletionHandler() {
                                            @Override
                                            public void complete(String key, ResponseInfo info, JSONObject res) {
                                                // A failed upload swaps the preview for the launcher
                                                // icon, so the screen never shows an image that was
                                                // not stored.
                                                if (info.isOK()) {
                                                    // 上传成功
                                                    String avatar = res.optString("key");
                                                    // The stored key is sent as the first file of the
                                                    // household, the same list the detail request reads
                                                    // the head photo from.
                                                    OkGo.post("https://server.example/Server/index.php/api/house/edit")
                                                            .params("access_token", loginUser.getAccess_token())
                                                            .params("user_id", loginUser.getUser_id())
                                                            .params("code", houseCode)
                                                            .params("file[0]", avatar)
                                                            .execute(new StringCallback() {
                                                                @Override
                                                                public void onSuccess(String s, Call call, Response response) {
                                                                    try {
                                                                        // Only code "100" shows a toast. Any other code, or
                                                                        // a body that fails to parse, leaves the new preview
                                                                        // in place with no message.
                                                                        if (JsonUtils.getCode(s).equals("100")) {
                                                                            ToastUtils.showShortToast("上传成功");
                                                                        }
                                                                    } catch (JSONException e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }

                                                                @Override
                                                                public void onError(Call call, Response response, Exception e) {
                                                                    super.onError(call, response, e);
                                                                    // A failed edit request also reverts the preview to
                                                                    // the launcher icon.
                                                                    Glide.with(PoorListDetailActivity.this).load(R.mipmap.ic_launcher).into(mPoorIvHead);
                                                                }
                                                            });

                                                } else {
                                                    Glide.with(PoorListDetailActivity.this).load(R.mipmap.ic_launcher).into(mPoorIvHead);
                                                }

                                            }
                                        }, new UploadOptions(null, null, false, new UpProgressHandler() {
                                            @Override
                                            public void progress(String key, double percent) {
                                            }
                                        }, null));

                                    }
                                }).load();
                            }
                        }
                    }

                    @Override
                    public void onHanlderFailure(int reqeustCode, String errorMsg) {
                    }
                });
                break;
            case R.id.activity_pordetail_add:
                // The three tab blocks differ only in two extras: tab 0 sends group "1" and tag
                // "1", tab 1 sends group "2" and tag "1", and tab 2 sends group "3" and tag "4".
                // Other tabs open no dialog.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    List<String> list = new ArrayList<String>();
                    list.add("图片");
                    list.add("音视频");
                    DialogUIUtils.showCenterSheet(PoorListDetailActivity.this, list, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence s, int pos) {
                            // Item 0 ("图片") opens the picture upload and item 1 ("音视频") the video
                            // upload. Both get the same extras.
                            if (pos == 0) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadPicActivity.class);
                                intent.putExtra("group", "1");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                PoorListDetailActivity.this.startActivity(intent);
                            } else if (pos == 1) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group", "1");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                PoorListDetailActivity.this.startActivity(intent);
                            }
                        }
                    }).show();
                }
                if (tabLayout.getSelectedTabPosition() == 1) {
                    List<String> list = new ArrayList<String>();
                    list.add("图片");
                    list.add("音视频");
                    DialogUIUtils.showCenterSheet(PoorListDetailActivity.this, list, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence s, int pos) {
                            if (pos == 0) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadPicActivity.class);
                                intent.putExtra("group", "2");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                PoorListDetailActivity.this.startActivity(intent);
                            } else if (pos == 1) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group", "2");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "1");
                                intent.putExtra("tag_where", "basic");
                                PoorListDetailActivity.this.startActivity(intent);
                            }
                        }
                    }).show();
                }
                if (tabLayout.getSelectedTabPosition() == 2) {
                    List<String> list = new ArrayList<String>();
                    list.add("图片");
                    list.add("音视频");
                    DialogUIUtils.showCenterSheet(PoorListDetailActivity.this, list, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence s, int pos) {
                            if (pos == 0) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadPicActivity.class);
                                intent.putExtra("group", "3");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "4");
                                intent.putExtra("tag_where", "basic");
                                PoorListDetailActivity.this.startActivity(intent);
                            } else if (pos == 1) {
                                Intent intent = new Intent(PoorListDetailActivity.this, UploadVideoActivity.class);
                                intent.putExtra("group", "3");
                                intent.putExtra("codeadd", houseCode);
                                intent.putExtra("codetypeTag", "4");
                                intent.putExtra("tag", "4");
                                intent.putExtra("tag_where", "basic");
                                PoorListDetailActivity.this.startActivity(intent);
                            }
                        }
                    }).show();
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video when the screen leaves the foreground, so playback does not go on in the
        // background.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // the video player gets the back press first
        if (JZVideoPlayer.backPress()) {
            // When the player reports it handled the press, the activity stays open.
            return;
        }
        super.onBackPressed();
    }

}
