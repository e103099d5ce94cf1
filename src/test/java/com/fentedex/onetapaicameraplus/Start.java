package com.fentedex.onetapaicameraplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.fentedex.onetapaicameraplus.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.ByteBuffer;
import java.time.Duration;

import backend.BackendStandIn;

/**
 * The program's start (README): boots IApplication and the launcher SplashActivity under
 * Robolectric against the backend stand-in, taps what -Dtaps="a,b" names (a text on screen or a
 * view id's name), waits a few seconds after each tap as a user would, follows each screen that
 * opens, prints what is on screen and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Robolectric's native graphics fill their JNI class cache on first use, which fails on an
        // image loader's thread: fill it here, on the main thread.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        BackendStandIn backend = new BackendStandIn();
        backend.start();
        Screens.networkUp();
        // the camera stand-in's device shows the picture given with -Dcamera=FILE
        System.setProperty("nvs.camera.picture", System.getProperty("camera", ""));
        // the device plays every video as a short clip (Robolectric's media player needs one)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Activity activity = Screens.launch(SplashActivity.class, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            Screens.tap(tap.trim());
            // the clock runs in steps, so that the app's request threads answer meanwhile
            for (int step = 0; step < 40; step++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            Activity next = Screens.next();
            activity = next != null ? next : activity;
        }
        System.out.println("== on screen: " + activity.getClass().getName());
        System.out.print(Screens.dump());
        Screens.savePng("target/screen.png");
        System.out.println("== saved target/screen.png");
        backend.stop();
    }
}
