/*
 * Robolectric tests of the launch chain and of signing in and out. The first test walks from
 * Splash to Start, then Home, then Login while advancing the main looper's clock, which pins
 * Start's delay between 2.4 and 2.5 s. It then checks that a Start destroyed before the delay
 * launches nothing. The second test covers refusal of an empty field, a password the server
 * rejects, and then sign-out through the user centre's settings. It checks that sign-out empties
 * the session token and the local follow and search-history stores.
 */
package com.elvifen.tcjzfp.home;

import android.app.Application;
import android.content.Intent;

import com.elvifen.tcjzfp.AppTestBase;
import com.elvifen.tcjzfp.dao.FollowDao;
import com.elvifen.tcjzfp.dao.SearchHistoryDao;
import com.elvifen.tcjzfp.entity.FollowEntity;
import com.elvifen.tcjzfp.entity.SearchHistory;
import com.elvifen.tcjzfp.supportpoor.HomeActivity;
import com.elvifen.tcjzfp.supportpoor.LoginActivity;
import com.elvifen.tcjzfp.supportpoor.ModifyUserMesaageActivity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.supportpoor.SplashActivity;
import com.elvifen.tcjzfp.supportpoor.StartActivity;
import com.elvifen.tcjzfp.supportpoor.UserCenterActivity;
import com.elvifen.tcjzfp.utils.LoginSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartSignInTest extends AppTestBase {

    /** Splash -> Start -> (2.5 s) Home, which sends a signed-out user to Login; a Start left early opens nothing. */
    @Test
    public void startReachesLoginWhenSignedOut() {
        // Splash is finishing as soon as setup returns, having handed over to Start.
        assertTrue(Robolectric.buildActivity(SplashActivity.class).setup().get().isFinishing());
        StartActivity start = follow(StartActivity.class);
        // At 2400 ms no activity has been started yet, so the delay is longer than that.
        ShadowLooper.idleMainLooper(2400, MILLISECONDS);
        assertNull(nextStarted());
        // Another 100 ms brings the clock to 2500 ms, which is enough for Start to hand over and
        // finish.
        ShadowLooper.idleMainLooper(100, MILLISECONDS);
        assertTrue(start.isFinishing());
        // With no user signed in, Home finishes at once and sends the user on to Login.
        assertTrue(follow(HomeActivity.class).isFinishing());
        follow(LoginActivity.class);
        // This Start is destroyed before its delay runs out. Idling the full 2500 ms afterwards
        // shows the pending launch was dropped.
        Robolectric.buildActivity(StartActivity.class).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper(2500, MILLISECONDS);
        assertNull(nextStarted());
    }

    /** An empty field is refused, a wrong password gets the server's message, then sign in and sign out. */
    @Test
    public void signInAndSignOut() {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_et_name, "zhangsan");
        login.findViewById(R.id.login_btn).performClick();
        // With only the name typed, the refusal is a local toast that appears without waiting for
        // the network.
        assertEquals("请输入用户名和密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_et_pwd, "654321");
        login.findViewById(R.id.login_btn).performClick();
        // A wrong password is refused by the server. Its message arrives asynchronously, hence the
        // polling, and the login screen stays open.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        signIn("zhangsan");
        Application app = RuntimeEnvironment.getApplication();
        // These stored rows give the sign-out something to wipe, which the last two assertions
        // check.
        FollowDao.getInstance(app).insert(new FollowEntity(1L, "511702100201002", "3"));
        SearchHistoryDao.getInstance(app).insert(new SearchHistory(1L, "1", "511702100", "西城街道", "", "", "", ""));
        ActivityController<UserCenterActivity> center = Robolectric.buildActivity(UserCenterActivity.class,
                new Intent(app, UserCenterActivity.class)).setup();
        center.get().findViewById(R.id.usercenter_ll_setting).performClick();
        ModifyUserMesaageActivity modify = follow(ModifyUserMesaageActivity.class);
        modify.findViewById(R.id.modify_btn_logout).performClick();
        assertTrue(modify.isFinishing());
        // Only when the user centre resumes after the logout does it notice the sign-out, open
        // Login and finish itself.
        center.pause().resume();
        follow(LoginActivity.class);
        assertTrue(center.get().isFinishing());
        // Signing out leaves an empty access token rather than no login object.
        assertEquals("", LoginSession.getInstance(app).getLogin().getAccess_token());
        assertTrue(FollowDao.getInstance(app).queryAll().isEmpty());
        assertTrue(SearchHistoryDao.getInstance(app).loadAll().isEmpty());
    }
}
