/*
 * Shows the signed-in user's profile screen: name, position and phone from stored user info, plus
 * three message counters from the server. Its rows open the publish, attention, notice, settings
 * and about screens. initViews wires the clicks and fires one user/info request whose reply fills
 * the counters. onResume reloads the stored profile each time the screen becomes visible; if it is
 * missing or has no name, it signs the user out and sends them to LoginActivity.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.blankj.utilcode.utils.EmptyUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.BaseApplication;
import com.elvifen.tcjzfp.dao.FollowDao;
import com.elvifen.tcjzfp.dao.SearchHistoryDao;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.javabean.UserInfoBean;
import com.elvifen.tcjzfp.utils.LoginSession;
import com.elvifen.tcjzfp.utils.SharedPreferenceUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户中心界面
 */
public class UserCenterActivity extends BaseActivity {


    @Bind(R.id.img_leftback)
    ImageView mImgLeftback;
    @Bind(R.id.mytitle)
    TextView mMytitle;
    @Bind(R.id.usercenter_tv_name)
    TextView mUsercenterTvName;
    @Bind(R.id.usercenter_tv_postion)
    TextView mUsercenterTvPostion;
    @Bind(R.id.usercenter_tv_phone)
    TextView mUsercenterTvPhone;
    @Bind(R.id.usercenter_ll_attention)
    LinearLayout mUsercenterLlAttention;
    @Bind(R.id.usercenter_ll_notify)
    LinearLayout mUsercenterLlNotify;
    @Bind(R.id.usercenter_ll_aboutsoft)
    LinearLayout mUsercenterLlAboutsoft;
    @Bind(R.id.usercenter_ll_setting)
    LinearLayout mUsercenterLlSetting;
    @Bind(R.id.usercenter_tv_message_pub)
    TextView mUsercenterTvMessagePub;
    @Bind(R.id.usercenter_tv_message_review)
    TextView mUsercenterTvMessageReview;
    @Bind(R.id.usercenter_tv_message_rank)
    TextView mUsercenterTvMessageRank;
    @Bind(R.id.usercenter_ll_publish)
    LinearLayout mUsercenterLlPublish;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_user_center);
    }

    @Override
    public void initViews() {
        // The layout has its own back arrow and title, so no TitleBar is built and initTitleBar
        // stays empty.
        mMytitle.setText("个人中心");
        BaseApplication.setActivity(this);
        mImgLeftback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mUsercenterLlPublish.setOnClickListener(this);
        mUsercenterLlAboutsoft.setOnClickListener(this);
        mUsercenterLlAttention.setOnClickListener(this);
        mUsercenterLlNotify.setOnClickListener(this);
        mUsercenterLlSetting.setOnClickListener(this);
        // The id and token are read once here for the single request, so the counters are not
        // refreshed on later resumes.
        LoginBean.DataBean userInfo = LoginSession.getInstance(this).getLogin();

        OkGo.get("https://server.example/Server/index.php/api/user/info")
                .params("user_id", userInfo.getUser_id())
                .params("access_token", userInfo.getAccess_token())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            // A reply without a "data" object throws JSONException, which is only
                            // printed, so the counters keep their layout text. A missing key
                            // inside data becomes empty text through optString.
                            JSONObject jsonObject = new JSONObject(s).getJSONObject("data");
                            mUsercenterTvMessagePub.setText(jsonObject.optString("pub"));
                            mUsercenterTvMessageReview.setText(jsonObject.optString("review"));
                            mUsercenterTvMessageRank.setText(jsonObject.optString("rank"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitleBar() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            // Each row id maps to one screen. The back arrow has its own listener and never
            // reaches this switch; any unlisted id falls to default.
            case R.id.usercenter_ll_publish:

                startActivity(new Intent(this, MinePublishActivity.class));
                break;
            case R.id.usercenter_ll_attention:
                startActivity(new Intent(this, AttentionActivity.class));
                break;
            case R.id.usercenter_ll_notify:
                startActivity(new Intent(this, NoticeActivity.class));
                break;
            case R.id.usercenter_ll_setting:
                startActivity(new Intent(this, ModifyUserMesaageActivity.class));
                break;
            case R.id.usercenter_ll_aboutsoft:
                startActivity(new Intent(this, AboutSoftActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception while reading or showing the profile is swallowed, which leaves the labels
        // unchanged and the user signed in.
        try {
            // The profile is read from the "userdata" preferences under key "userinfo" on every
            // resume, so changes saved while another screen was open show on return.
            UserInfoBean userInfoBean = new SharedPreferenceUtils(this, "userdata").getBean("userinfo", UserInfoBean.class);
            // A null bean and a null or empty name all count as signed out.
            if (userInfoBean == null || EmptyUtils.isEmpty(userInfoBean.getName()) || "".equals(userInfoBean.getName())) {
                //退出登录
                LoginSession.getInstance(this).clearLogin();
                FollowDao.getInstance(this).clear();
                SearchHistoryDao.getInstance(this).deleteAll();
                startActivity(new Intent(this, LoginActivity.class));
                ToastUtils.showShortToast("登录状态失效");
                finish();
            } else {
                mUsercenterTvName.setText(userInfoBean.getName());
                mUsercenterTvPostion.setText(userInfoBean.getPostion());
                mUsercenterTvPhone.setText(userInfoBean.getPhone());
            }
        } catch (Exception e) {

        }

    }
}
