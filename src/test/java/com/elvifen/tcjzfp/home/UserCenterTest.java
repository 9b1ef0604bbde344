/*
 * Tests the user centre against the server while signed in as lisi. userCentre checks the header
 * figures, the list of the user's own records, profile and password edits, and the about screen.
 * The profile edit is confirmed twice: from the bean saved in the "userdata" shared preferences
 * and from a fresh login reply. The password change is confirmed by logging in with the new
 * password. passwordRefusals checks that an incomplete form and a wrong old password both leave
 * the old password working.
 */
package com.elvifen.tcjzfp.home;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.elvifen.tcjzfp.AppTestBase;
import com.elvifen.tcjzfp.javabean.UserInfoBean;
import com.elvifen.tcjzfp.supportpoor.AboutSoftActivity;
import com.elvifen.tcjzfp.supportpoor.MinePublishActivity;
import com.elvifen.tcjzfp.supportpoor.ModifyUserMesaageActivity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.UserCenterActivity;
import com.elvifen.tcjzfp.utils.ApiClient;
import com.elvifen.tcjzfp.utils.JsonUtils;
import com.elvifen.tcjzfp.utils.SharedPreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserCenterTest extends AppTestBase {

    /** The user centre: counts and stored user, my records, edit info and password, about. */
    @Test
    public void userCentre() throws Exception {
        signIn("lisi");
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<UserCenterActivity> controller = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent(app, UserCenterActivity.class)).setup();
        UserCenterActivity center = controller.get();
        // The header shows name, position and phone, then each count before its label: 3
        // published, 2 pending review, rank 2.
        waitForText(center, "李四\n村支书\n13800000002\n3\n发布\n2\n待审核\n2\n排名");

        center.findViewById(R.id.usercenter_ll_publish).performClick();
        MinePublishActivity mine = follow(MinePublishActivity.class);
        RecyclerView list = (RecyclerView) mine.findViewById(R.id.dynamiac_recycle);
        // 5 items are the 3 records plus the refresh header and footer.
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertTrue(text(mine).contains("帮扶痕迹\n待审核\n帮扶痕迹情况记录\n帮扶痕迹\n待审核\n帮扶痕迹情况记录\n村情介绍\n已通过"));

        center.findViewById(R.id.usercenter_ll_setting).performClick();
        ModifyUserMesaageActivity modify = follow(ModifyUserMesaageActivity.class);
        type(modify, R.id.modify_et_name, "李四海");
        type(modify, R.id.modify_et_phone, "13900000002");
        modify.findViewById(R.id.modify_btn_save).performClick();
        SharedPreferenceUtils prefs = new SharedPreferenceUtils(app, "userdata");
        // The test polls because the saved bean is written only after the save reply arrives. The
        // name, position and phone are joined with spaces to compare in one check.
        waitFor(() -> {
            UserInfoBean stored = prefs.getBean("userinfo", UserInfoBean.class);
            return "李四海 村支书 13900000002".equals(stored.getName() + " " + stored.getPostion() + " " + stored.getPhone());
        });
        // A fresh login reply shows that the server also stored the new name and mobile, with the
        // position unchanged.
        String user = ApiClient.login("lisi", "123456").toBlocking().first();
        assertTrue(user, user.contains("\"name\":\"李四海\",\"position\":\"村支书\",\"mobile\":\"13900000002\""));
        type(modify, R.id.modify_et_oldpwd, "123456");
        type(modify, R.id.modify_et_newpwd, "654321");
        modify.findViewById(R.id.modify_btn_pwd).performClick();
        // Code "100" counts as success here, so a login that works with the new password shows the
        // change was applied.
        waitFor(() -> "100".equals(JsonUtils.getCode(ApiClient.login("lisi", "654321").toBlocking().first())));
        // Pausing and resuming makes the centre show the edited profile in its header.
        controller.pause().resume();
        assertTrue(text(center).contains("李四海\n村支书\n13900000002"));

        center.findViewById(R.id.usercenter_ll_aboutsoft).performClick();
        assertTrue(text(follow(AboutSoftActivity.class)).contains("关于软件\n精准扶贫\n版本 1.0"));
    }

    /** Settings rule: an empty password field sends nothing; a wrong old password gets the server's message. */
    @Test
    public void passwordRefusals() throws Exception {
        signIn("lisi");
        ModifyUserMesaageActivity modify = open(ModifyUserMesaageActivity.class);
        type(modify, R.id.modify_et_oldpwd, "123456");
        modify.findViewById(R.id.modify_btn_pwd).performClick();
        // With the new-password field empty, the refusal is a local toast and no request is sent.
        assertEquals("请输入原密码和新密码", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.modify_et_oldpwd, "000000");
        type(modify, R.id.modify_et_newpwd, "654321");
        modify.findViewById(R.id.modify_btn_pwd).performClick();
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The old password still logs in, so neither refused attempt changed it.
        assertEquals("100", JsonUtils.getCode(ApiClient.login("lisi", "123456").toBlocking().first()));
    }
}
