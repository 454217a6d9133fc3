package com.dravetix.camera;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): runs the app in Robolectric as a phone launches it, from the launcher
 * activity that the manifest names, accepts the privacy agreement, waits for the main screen and
 * saves a PNG of each screen it reached under target/screens/. Not part of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.connectWifiToLoopback();
        Context app = RuntimeEnvironment.getApplication();
        Activity welcome = TestSupport.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        save(welcome, "1_welcome");

        Intent agreementIntent = TestSupport.nextStarted();
        Activity agreement = TestSupport.launch(agreementIntent);
        save(agreement, "2_agreement");
        TestSupport.click(TestSupport.findByText(agreement, "同意"));
        shadowOf(welcome).receiveResult(agreementIntent, shadowOf(agreement).getResultCode(), null);

        TestSupport.idleFor(2000);
        Activity main = TestSupport.launch(TestSupport.nextStarted());
        save(main, "3_main");
        System.out.println("Reached " + main.getClass().getSimpleName() + "; screens in target/screens/");
    }

    static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
