/*
 * Settings screen that edits the stored profile, changes the password and signs out. The profile
 * is read from the "userinfo" entry of the "userdata" preferences into userInfo and shown in the
 * boxes. It is written back after each successful field edit, so later screens see the new values.
 * Every request goes through send, which toasts the server's reply or the failure.
 */
package com.elvifen.tcjzfp.supportpoor;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.elvifen.tcjzfp.base.BaseActivity;
import com.elvifen.tcjzfp.base.TitleBar;
import com.elvifen.tcjzfp.javabean.UserInfoBean;
import com.elvifen.tcjzfp.request.Reply;
import com.elvifen.tcjzfp.utils.ApiClient;
import com.elvifen.tcjzfp.utils.LoginSession;
import com.elvifen.tcjzfp.utils.SharedPreferenceUtils;

import rx.Observable;

/**
 * 设置：修改姓名、职务、电话和密码，退出登录
 */
public class ModifyUserMesaageActivity extends BaseActivity {

    private EditText mEtName;
    private EditText mEtPosition;
    private EditText mEtPhone;
    private EditText mEtOldPwd;
    private EditText mEtNewPwd;
    private SharedPreferenceUtils preferences;
    /**
     * Holds the last saved profile: editField compares against it and send updates it, so it
     * reflects what the server has accepted.
     */
    private UserInfoBean userInfo;

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_modify_user);
    }

    @Override
    public void initData() {
        new TitleBar(this).setTitle("设置").setLeftClickListener(this);
        mEtName = (EditText) findViewById(R.id.modify_et_name);
        mEtPosition = (EditText) findViewById(R.id.modify_et_position);
        mEtPhone = (EditText) findViewById(R.id.modify_et_phone);
        mEtOldPwd = (EditText) findViewById(R.id.modify_et_oldpwd);
        mEtNewPwd = (EditText) findViewById(R.id.modify_et_newpwd);
        findViewById(R.id.modify_btn_save).setOnClickListener(this);
        findViewById(R.id.modify_btn_pwd).setOnClickListener(this);
        findViewById(R.id.modify_btn_logout).setOnClickListener(this);
        preferences = new SharedPreferenceUtils(this, "userdata");
        userInfo = preferences.getBean("userinfo", UserInfoBean.class);
        if (userInfo == null) {
            // A fresh bean stands in when nothing was saved, so initView and editField can call
            // its getters without a null check.
            userInfo = new UserInfoBean();
        }
    }

    @Override
    public void initView() {
        mEtName.setText(userInfo.getName());
        mEtPosition.setText(userInfo.getPostion());
        mEtPhone.setText(userInfo.getPhone());
    }

    @Override
    public void onMyClick(View v) {
        switch (v.getId()) {
            case R.id.modify_btn_save:
                // Each field is checked and sent on its own, so a save can fire zero to three
                // requests, each with its own toast; if only the phone changed, a single "mobile"
                // request goes out.
                editField("name", mEtName.getText().toString().trim(), userInfo.getName());
                editField("position", mEtPosition.getText().toString().trim(), userInfo.getPostion());
                editField("mobile", mEtPhone.getText().toString().trim(), userInfo.getPhone());
                break;
            case R.id.modify_btn_pwd:
                String oldPwd = mEtOldPwd.getText().toString();
                String newPwd = mEtNewPwd.getText().toString();
                if (oldPwd.isEmpty() || newPwd.isEmpty()) {
                    ToastUtils.showShortToast("请输入原密码和新密码");
                    return;
                }
                // Passing null for field and value makes send only toast and store the profile
                // again unchanged.
                send(new ApiClient(this).updatePassword(oldPwd, newPwd), null, null);
                break;
            case R.id.modify_btn_logout:
                // UserCenterActivity.onResume sees the empty name and signs out
                preferences.putBean("userinfo", new UserInfoBean());
                finish();
                break;
            default:
                // Any other click closes the screen.
                finish();
                break;
        }
    }

    /**
     * Saves one changed field ("name", "position" or "mobile") of the user through user/edit.
     */
    private void editField(String field, String value, String old) {
        // An emptied box or an unchanged value sends nothing, so a field cannot be cleared from
        // this screen. Retyping a value that was just saved also sends nothing, because userInfo
        // already holds it.
        if (value.isEmpty() || value.equals(old)) {
            return;
        }
        // The user id comes from the saved login session, not from the profile.
        send(new ApiClient(this).editUser(field, value, LoginSession.getInstance(this).getLogin().getUser_id()), field, value);
    }

    /**
     * Shows the server's message; on success keeps the stored UserInfoBean in step with the edited field.
     */
    private void send(Observable<String> request, final String field, final String value) {
        new Reply<JsonObject>(JsonObject.class) {
            @Override
            protected void onData(JsonObject reply) {
                ToastUtils.showShortToast(reply.get("message").getAsString());
                // field is compared from the literal side, so the null field of a password change
                // matches no branch.
                if ("name".equals(field)) {
                    userInfo.setName(value);
                } else if ("position".equals(field)) {
                    userInfo.setPostion(value);
                } else if ("mobile".equals(field)) {
                    userInfo.setPhone(value);
                }
                // The whole bean is stored each time, so each write also keeps the earlier
                // successful edits from the same save.
                preferences.putBean("userinfo", userInfo);
            }

            @Override
            protected void onFail(String message) {
                ToastUtils.showShortToast(message);
            }
        }.load(request);
    }
}
