/*
 * Each round builds the activity named by the current intent, brings it to resumed, drains the
 * main looper and saves its picture. It then advances the clock and takes whatever intent the
 * activity or the application started next. A null intent, or ten rounds, ends the walk.
 */
package com.zalvabex.notification.heytap.screen.off;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app under Robolectric as the launcher would (README): the manifest's launcher activity with the
 * MAIN/LAUNCHER intent, then each activity that one starts, until a screen waits for the user. Each screen it
 * passes is drawn to target/screens/. Not a test of the suite: run it by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        // At most ten screens are visited, so activities that keep starting each other cannot loop
        // forever.
        for (int n = 1; intent != null && n <= 10; n++) {
            // Loads the component class by name; a class that is not an Activity makes asSubclass
            // throw ClassCastException.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Runs tasks posted during start-up so the saved picture shows their results.
            shadowOf(Looper.getMainLooper()).idle();
            save(activity, new File(dir, n + "-" + type.getSimpleName() + ".png"));
            // Long enough for the splash wait.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // Starts made from the activity are checked first, then those made through the
            // application context.
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
        }
    }

    /**
     * Draws the decor view into an ARGB_8888 bitmap of its laid-out size, a 720x1280 pixel screen
     * under the w360dp-h640dp-xhdpi qualifier. NATIVE graphics mode makes the drawing produce real
     * pixels.
     */
    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
