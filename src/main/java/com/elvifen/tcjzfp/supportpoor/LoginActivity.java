/*
 * Signs the user in with name and password, then stores the session through LoginSession and moves
 * to the home screen. It also saves a profile that the settings screen later reads and edits.
 * Server failures and network errors both end as a toast carrying Reply's message.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.javabean.LoginBean;
import com.elvifen.tcjzfp.javabean.UserInfoBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;
import com.elvifen.tcjzfp.utils.LoginSession;
import com.elvifen.tcjzfp.utils.SharedPreferenceUtils;

/**
 * 登录：成功后保存登录信息和用户资料（"userdata" 里的 "userinfo"），进入首页
 */
public class LoginActivity extends BaseActivity {

    private EditText mEtName;
    private EditText mEtPwd;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_login);
    }

    @Override
    public void initData() {
        mEtName = (EditText) findViewById(R.id.login_et_name);
        mEtPwd = (EditText) findViewById(R.id.login_et_pwd);
        findViewById(R.id.login_btn).setOnClickListener(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void onMyClick(View v) {
        // The name is trimmed but the password is taken as typed, so spaces in a password count.
        String name = mEtName.getText().toString().trim();
        String pwd = mEtPwd.getText().toString();
        if (name.isEmpty() || pwd.isEmpty()) {
            ToastUtils.showShortToast("请输入用户名和密码");
            return;
        }
        new Reply<LoginBean>(LoginBean.class) {
            @Override
            protected void onData(LoginBean loginBean) {
                LoginSession.getInstance(LoginActivity.this).saveLogin(loginBean);
                // Only name, position and mobile are copied from the login reply into the profile.
                UserInfoBean userInfo = new UserInfoBean();
                userInfo.setName(loginBean.getData().getName());
                userInfo.setPostion(loginBean.getData().getPosition());
                userInfo.setPhone(loginBean.getData().getMobile());
                new SharedPreferenceUtils(LoginActivity.this, "userdata").putBean("userinfo", userInfo);
                // Clearing the task removes this login screen and anything beneath it, so pressing
                // back on the home screen does not return here.
                startActivity(new Intent(LoginActivity.this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showShortToast(message);
            }
        }.load(ApiClient.login(name, pwd));
    }
}
