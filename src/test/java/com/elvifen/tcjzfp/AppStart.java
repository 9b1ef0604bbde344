package com.elvifen.tcjzfp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elvifen.tcjzfp.supportpoor.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The start: Robolectric plays the host that launches SplashActivity; the app's own flow runs
 * (Splash, Start, 2.5 s, Home, Login when nobody has signed in). Each screen reached prints its
 * visible text and is saved as target/start-N-Name.png. Run with: mvn -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int n = 1; screen != null; n++) {
            ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
            View root = screen.getWindow().getDecorView();
            String name = screen.getClass().getSimpleName();
            System.out.println("== " + name + "\n" + text(screen));
            Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(shot));
            try (FileOutputStream out = new FileOutputStream("target/start-" + n + "-" + name + ".png")) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Intent next = nextStarted();
            screen = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
