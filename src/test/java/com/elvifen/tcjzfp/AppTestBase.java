package com.elvifen.tcjzfp;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.elvifen.tcjzfp.dao.FollowDao;
import com.elvifen.tcjzfp.dao.SearchHistoryDao;
import com.elvifen.tcjzfp.supportpoor.HomeActivity;
import com.elvifen.tcjzfp.supportpoor.LoginActivity;
import com.elvifen.tcjzfp.supportpoor.R;
import com.elvifen.tcjzfp.utils.LoginSession;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app's screens under Robolectric against the stand-in server of stubs/server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {

    @Before
    public void startServer() throws Exception {
        StubServer.start();
        StubServer.reset();
        // These singletons keep the first Application they saw; each test has a new one.
        for (Class<?> single : new Class<?>[]{LoginSession.class, FollowDao.class, SearchHistoryDao.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds (replies arrive on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Waits until the text shows on the screen. */
    protected static void waitForText(Activity activity, String text) {
        waitFor(() -> text(activity).contains(text));
    }

    /** The visible text of the screen, one view per line. */
    protected static String text(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The text of the shown view and its shown children, one view per line. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    /** The innermost shown RecyclerView row under the view whose text holds these whole lines (waits for it). */
    protected static View row(View root, String lines) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = findRow(root, "\n" + lines + "\n")) != null);
        return found[0];
    }

    protected static View row(Activity activity, String lines) {
        return row(activity.getWindow().getDecorView(), lines);
    }

    private static View findRow(View view, String lines) {
        for (int i = 0; view.isShown() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findRow(((ViewGroup) view).getChildAt(i), lines);
            if (found != null) return found;
        }
        return view.getParent() instanceof RecyclerView && ("\n" + text(view)).contains(lines) ? view : null;
    }

    /** The list of the page-th tab (fragment) of a screen's ViewPager. */
    protected static RecyclerView list(FragmentActivity screen, int page) {
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(page);
        String tag = "android:switcher:" + R.id.viewPager + ":" + page;
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        return (RecyclerView) screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recycle_layout);
    }

    /** A scroll to the end and an upward swipe there: the load-more. */
    protected static void scrollToEnd(RecyclerView r) {
        r.scrollBy(0, 5000);
        swipe(r, 900, 100);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    /** Back to the top and a downward swipe: the pull to refresh. */
    protected static void pull(RecyclerView r) {
        r.scrollBy(0, -5000);
        swipe(r, 10, 400);
    }

    private static void swipe(View v, float from, float to) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, from, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 50, to, 0));
    }

    /** Presses the positive button of the latest dialog. */
    protected static void positive() {
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Taps a detail screen's add button, picks 图片 (0) or 音视频 (1) and starts the upload screen. */
    protected static <T extends Activity> T add(Activity detail, int id, int choice, Class<T> screen) {
        detail.findViewById(id).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(choice);
        return follow(screen);
    }

    /** Writes a picture into the shared Pictures directory, where the picture pickers look. */
    protected static File picture(String name, byte[] data) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return Files.write(new File(dir, name).toPath(), data).toFile();
    }

    /** Lets replies that would come arrive; only for checks that nothing happens. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void collect(View view, StringBuilder out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent());
    }

    /** The next screen the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the screen the app asked for, checking it is the expected one. */
    protected static <T extends Activity> T follow(Class<T> cls) {
        Intent next = nextStarted();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Signs in through the login screen, as a person would; returns the start of Home it asked for. */
    protected static Intent signIn(String user) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_et_name, user);
        type(login, R.id.login_et_pwd, "123456");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        Intent home = nextStarted();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        return home;
    }

    /** Swaps the stored access token for one the server doesn't know, as when a sign-in has lapsed. */
    protected static void expireToken() {
        RuntimeEnvironment.getApplication().getSharedPreferences("sp_login", 0).edit().putString("access_token", "lapsed").commit();
    }

    /** Signs in and starts Home. */
    protected static HomeActivity signedIn(String user) {
        return Robolectric.buildActivity(HomeActivity.class, signIn(user)).setup().get();
    }
}
