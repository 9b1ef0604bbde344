/*
 * Shows one town's detail screen: a title bar with a follow toggle, four tabs of fragments for the
 * town code passed in the intent, and an add button that opens photo or video upload from the
 * first and last tabs. townCode is read in initData and used by initTitleBar, initContent and
 * onMyClick, so initData must run before them. Follow state lives in a local FollowDao table and
 * in the title bar's right text: the text chooses follow or unfollow, and a successful
 * FollowAction reply updates both. Video playback is released on page scroll and on pause, and
 * back presses go to the player first.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayer;

import com.blankj.utilcode.utils.ToastUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIItemListener;
import com.elvifen.tcjzfp.adapter.poormanage.TabFragmentPagerAdapter;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.HeaderBar;
import com.elvifen.tcjzfp.dao.FollowDao;
import com.elvifen.tcjzfp.entity.FollowEntity;
import com.elvifen.tcjzfp.request.FollowAction;
import com.elvifen.tcjzfp.request.FollowCallback;
import com.elvifen.tcjzfp.presenter.TownPresenter;
import com.elvifen.tcjzfp.presenter.TownView;
import com.elvifen.tcjzfp.fragment.BigDataFragment;
import com.elvifen.tcjzfp.fragment.VillageListfragment;
import com.elvifen.tcjzfp.fragment.poormanage.BasicFragment;
import com.elvifen.tcjzfp.javabean.TowngetOneBean;

import java.util.ArrayList;
import java.util.List;

public class TownDetailActivity extends BaseActivity implements TownView {
    @Bind(R.id.tv_namesetting)
    TextView tvTownname;

    @Bind(R.id.tab_layout)
    TabLayout tabLayout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    @Bind(R.id.content_add)
    ImageButton activityTownAdd;

    private HeaderBar titleBar;

    private TownPresenter townPresenter;

    /**
     * Town code from the 'towncode' extra; it keys the follow lookup, every tab fragment and the
     * upload intents.
     */
    private String townCode;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_tab_viewpager);
    }

    @Override
    public void initData() {

        townPresenter = new TownPresenter(this, this);
        townCode = getIntent().getStringExtra("towncode");

        String townName = getIntent().getStringExtra("townname");
        // The town is only fetched when scanTag is 'yes'; otherwise the title is just the
        // 'townname' extra, and showTownInfo overwrites it with the fetched name when that
        // arrives.
        if("yes".equals(getIntent().getStringExtra("scanTag"))){
            townPresenter.loadTown(townCode);
        }
        tvTownname.setText(townName);

        activityTownAdd.setOnClickListener(this);
    }

    @Override
    public void showTownInfo(TowngetOneBean towngetOneBean) {
        tvTownname.setText(towngetOneBean.getData().getInfo().getName());
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitleBar() {

        titleBar = new HeaderBar(this);
        titleBar.setTitle("示例县精准扶贫信息平台")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        // Linear scan of every locally stored follow; a match on object_code marks the town as
        // followed, otherwise the right text is not set here.
        final FollowDao followDao = FollowDao.getInstance(this);
        List<FollowEntity> list = followDao.queryAll();

        for(int i=0;i<list.size();i++){
            if(list.get(i).getObject_code().equals(townCode)){
                titleBar.setRightText("已关注");
                break;
            }
        }

        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right text is the follow state: only '+关注' takes the follow path, and any
                // other text, such as '已关注', takes the unfollow path.
                if (titleBar.getRightText().equals("+关注")) {

                    FollowAction followAction = new FollowAction(TownDetailActivity.this, new FollowCallback() {
                        @Override
                        public void onResult(String result) {
                            // Only the exact reply '关注成功' updates the bar and the local cache; any
                            // other reply leaves both unchanged, so the next tap tries to follow
                            // again.
                            if (result.equals("关注成功")) {
                                ToastUtils.showShortToast("关注成功");
                                //本地缓存数据
                                titleBar.setRightText("已关注");
                                // townCode is parsed as the entity's numeric id, so it must be a
                                // decimal number that fits in a long or Long.parseLong throws
                                // here; the '1' matches the type sent to follow.
                                followDao.insert(new FollowEntity(Long.parseLong(townCode), townCode, "1"));
                            }
                        }
                    });
                    followAction.follow("1",townCode);
                } else {

                    FollowAction followAction = new FollowAction(TownDetailActivity.this, new FollowCallback() {
                        @Override
                        public void onResult(String result) {
                            // Only the exact reply '取消关注成功' resets the bar to '+关注' and removes
                            // the cached follow built with the same id.
                            if (result.equals("取消关注成功")) {
                                ToastUtils.showShortToast("取消了关注");
                                //清除本地缓存数据
                                titleBar.setRightText("+关注");
                                followDao.delete(new FollowEntity(Long.parseLong(townCode), townCode, "1"));
                            }
                        }
                    });
                    Log.v("town", townCode);
                    followAction.cancelFollow(townCode);

                }
            }
        });

    }

    @Override
    public void initContent() {
        // Fragments and titles are matched by index, so both lists must keep the same order and
        // length. Tabs 0 and 3 are both BasicFragment, differing only in the third argument, '1'
        // or '3', which matches the upload group each tab sends in onMyClick.
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(BasicFragment.newInstance(townCode,"2","1"));
        fragmentList.add(BigDataFragment.newInstance(townCode));
        fragmentList.add(VillageListfragment.newInstance(townCode));
        fragmentList.add(BasicFragment.newInstance(townCode,"2","3"));

        ArrayList<String> titleList = new ArrayList<>();
        titleList.add("乡镇概况");
        titleList.add("大数据分析");
        titleList.add("下辖行政村");
        titleList.add("精准脱贫");

        // setupWithViewPager below repopulates the tabs from the adapter's titles, so these four
        // empty tabs are replaced.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);  //标签可横向滚动

        viewPager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(),fragmentList,titleList));

        tabLayout.setupWithViewPager(viewPager);    //此方法就是让tablayout和ViewPager联动

        // Selecting a tab moves the pager there and shows the add button only on tabs 0 and 3, the
        // two that onMyClick handles; tabs 1 and 2 hide it.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();//当前位置
                viewPager.setCurrentItem(position);
                if (position == 1 || position == 2) {    //位置为1和2时隐藏右上角的添加按钮
                    activityTownAdd.setVisibility(View.GONE);
                } else {
                    activityTownAdd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //未选择时调用
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //重新选择时调用
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Called on every scroll step, so any playing video stops as soon as the pager
                // starts moving between tabs.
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

            case R.id.content_add:
                Log.v("------","id"+tabLayout.getSelectedTabPosition());
                // The selected tab picks the upload group: tab 0 sends '1' and tab 3 sends '3',
                // and on any other tab the button does nothing.
                if(tabLayout.getSelectedTabPosition()==0){
                    List choices=new ArrayList<>();
                    choices.add("图片");
                    choices.add("音视频");
                    // Choice 0 opens UploadPicActivity and choice 1 opens UploadVideoActivity,
                    // each with the town code, codetypeTag '2', tag '1' and tag_where 'basic'.
                    DialogUIUtils.showCenterSheet(this, choices, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence name, int position) {
                            if(position==0){
                                Intent photo=new Intent(TownDetailActivity.this,UploadPicActivity.class);
                                photo.putExtra("group","1");
                                photo.putExtra("codeadd",townCode);
                                photo.putExtra("codetypeTag","2");
                                photo.putExtra("tag","1");
                                photo.putExtra("tag_where","basic");
                                startActivity(photo);
                            }else if(position==1){
                                Intent video=new Intent(TownDetailActivity.this,UploadVideoActivity.class);
                                video.putExtra("group","1");
                                video.putExtra("codeadd",townCode);
                                video.putExtra("codetypeTag","2");
                                video.putExtra("tag","1");
                                video.putExtra("tag_where","basic");
                                startActivity(video);
                            }
                        }
                    }).show();
                }

                if(tabLayout.getSelectedTabPosition() == 3){
                    List choices=new ArrayList<>();
                    choices.add("图片");
                    choices.add("音视频");
                    // Same sheet and extras as for tab 0, with group '3' instead of '1'.
                    DialogUIUtils.showCenterSheet(this, choices, new DialogUIItemListener() {
                        @Override
                        public void onItemClick(CharSequence name, int position) {
                            if(position==0){
                                Intent photo=new Intent(TownDetailActivity.this,UploadPicActivity.class);
                                photo.putExtra("group","3");
                                photo.putExtra("codeadd",townCode);
                                photo.putExtra("codetypeTag","2");
                                photo.putExtra("tag","1");
                                photo.putExtra("tag_where","basic");
                                startActivity(photo);
                            }else if(position==1){
                                Intent video=new Intent(TownDetailActivity.this,UploadVideoActivity.class);
                                video.putExtra("group","3");
                                video.putExtra("codeadd",townCode);
                                video.putExtra("codetypeTag","2");
                                video.putExtra("tag","1");
                                video.putExtra("tag_where","basic");
                                startActivity(video);
                            }
                        }
                    }).show();
                }

                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any video when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // JZVideoPlayer.backPress returning true means the player consumed the press, so the
        // activity only closes when no player handles it.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
}
