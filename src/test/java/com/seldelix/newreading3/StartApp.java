/*
 * A single hand-run test with no assertions: it only prints the activity on screen and writes a
 * picture of it. Native graphics mode is what lets View.draw put real pixels into the bitmap. The
 * launcher is found by resolving a MAIN/LAUNCHER intent limited to the app's own package, not by
 * naming a class.
 */
package com.seldelix.newreading3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import configservice.ConfigServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a phone would, with Robolectric as the Android host: the config-service
 * stand-in runs on this machine, the launcher activity of the manifest opens, the main looper
 * runs for a few seconds, and the screen showing then is printed and saved as target/screen.png.
 * Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        HttpServer server = ConfigServer.start(0, ConfigServer.APPS);
        System.setProperty("config.service.url", "http://127.0.0.1:" + server.getAddress().getPort());
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // setClassName makes the intent explicit before it is handed to buildActivity as the
        // launch intent.
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(context, info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        // Twenty rounds of 100 ms of looper time plus a 50 ms real sleep give about 2 s of
        // scheduled time and 1 s of wall time. This lets work on other threads, such as the config
        // fetch, post its results.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed, so it is drawn only while it is still
        // showing.
        boolean dialogShowing = dialog != null && dialog.isShowing();
        System.out.println("Screen showing: " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : "") + (dialogShowing ? ", with a dialog" : ""));
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(screen);
        root.draw(canvas);
        if (dialogShowing) {
            View window = dialog.getWindow().getDecorView();
            // Dims the screen with black at alpha 0x80 (128 of 255), then centres the dialog. For
            // example, a 320 px wide root and a 280 px wide dialog give an x offset of (320 − 280)
            // / 2 = 20.
            canvas.drawColor(Color.argb(0x80, 0, 0, 0));
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream throws if target
        // does not exist.
        File png = new File("target", "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png.getPath());
        server.stop(0);
    }
}
