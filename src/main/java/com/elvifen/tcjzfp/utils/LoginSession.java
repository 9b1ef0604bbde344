/*
 * Stores the user fields of a login response in a private preferences file and rebuilds them into
 * a DataBean on request; ApiClient reads its credentials from here. saveLogin writes all fields in
 * one synchronous commit, clearLogin wipes the file, and getLogin reads each key back with a
 * default.
 */
package com.elvifen.tcjzfp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.elvifen.tcjzfp.javabean.LoginBean;

// Keeps the signed-in user's data in the "sp_login" preferences.
public class LoginSession {

    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    private Context context;
    /**
     * Created lazily by getInstance. The constructor is also public, but every instance reads and
     * writes the same preferences file.
     */
    private static LoginSession instance = null;

    public static LoginSession getInstance(Context mContext) {
        if (instance == null) {
            instance = new LoginSession(mContext);
        }
        return instance;
    }

    public LoginSession(Context mContext) {
        // Keeps the application context so the shared instance never holds on to an Activity.
        this.context = mContext.getApplicationContext();

    }

    /**
     * A null argument is ignored, but getData() must be non-null. user_id and principal_id are
     * turned into strings with + "" so that getLogin can read them back with getString.
     */
    public void saveLogin(LoginBean loginBean) {
        if (loginBean != null) {
            preferences = context.getSharedPreferences("sp_login", context.MODE_PRIVATE);
            editor = preferences.edit();
            editor.putString("name", loginBean.getData().getName());
            editor.putString("position", loginBean.getData().getPosition());
            editor.putString("mobile", loginBean.getData().getMobile());
            editor.putString("access_token", loginBean.getData().getAccess_token());
            editor.putString("user_id", loginBean.getData().getUser_id() + "");
            editor.putString("principal_id", loginBean.getData().getPrincipal_id() + "");
            editor.putInt("role_id", loginBean.getData().getRole_id());
            editor.putString("remark",loginBean.getData().getRemark());
            editor.commit();
        }
    }

    public void clearLogin() {
        context.getSharedPreferences("sp_login", context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * Never returns null. Missing keys become empty strings and role_id becomes 5, which is what
     * callers see after clearLogin or before any login.
     */
    public LoginBean.DataBean getLogin() {
        LoginBean.DataBean loginBean = new LoginBean.DataBean();

        preferences = context.getSharedPreferences("sp_login", context.MODE_PRIVATE);
        String name = preferences.getString("name", "");
        String position = preferences.getString("position", "");
        String mobile = preferences.getString("mobile", "");
        String access_token = preferences.getString("access_token", "");
        String user_id = preferences.getString("user_id", "");
        String principal_id = preferences.getString("principal_id", "");
        int role_id = preferences.getInt("role_id", 5);
        String remark = preferences.getString("remark", "");

        loginBean.setRemark(remark);
        loginBean.setName(name);
        loginBean.setPosition(position);
        loginBean.setMobile(mobile);
        loginBean.setAccess_token(access_token);
        loginBean.setUser_id(user_id);
        loginBean.setRole_id(role_id);
        loginBean.setPrincipal_id(principal_id);

        return loginBean;
    }
}
