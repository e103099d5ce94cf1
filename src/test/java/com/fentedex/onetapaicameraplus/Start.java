package com.fentedex.onetapaicameraplus;

import android.app.Activity;

import com.fentedex.onetapaicameraplus.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import backend.BackendStandIn;

/**
 * The program's start (README): boots IApplication and the launcher SplashActivity under
 * Robolectric against the backend stand-in, on a device with network and with the pictures and
 * videos that -Dpictures=a.png,b.jpg and -Dvideos=c.mp4 name in its album. Then it does what
 * -Dtaps="a,b" says, in order, as a user: a text on screen or a view id's name is tapped ("name[2]"
 * for the second such view), "field=words" types the words into a field (named by its id, hint or
 * text), "back" presses back, "wait" waits. After each, the clock runs four seconds while every screen the app
 * opens is followed. At the end it prints what is on screen and saves it to target/screen.png.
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
        BackendStandIn backend = new BackendStandIn();
        backend.start();
        Screens.networkUp();
        // the camera stand-in's device shows the picture given with -Dcamera=FILE
        System.setProperty("nvs.camera.picture", System.getProperty("camera", ""));
        // the device plays every video as a short clip (Robolectric's media player needs one)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        DeviceMedia.install();
        for (String kind : new String[] {"pictures", "videos"}) {
            for (String file : System.getProperty(kind, "").split(",")) {
                if (!file.isEmpty()) {
                    DeviceMedia.add(new File(file.trim()));
                }
            }
        }
        Screens.launch(SplashActivity.class, null);
        Screens.run(1000);
        for (String tap : System.getProperty("taps", "").split(",")) {
            tap = tap.trim();
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("== " + tap);
            int toasts = ShadowToast.shownToastCount();
            if (tap.equals("wait")) {
                // the user waits: the clock runs below
            } else if (tap.equals("back")) {
                Screens.back();
            } else if (tap.contains("=")) {
                Screens.type(tap.substring(0, tap.indexOf('=')), tap.substring(tap.indexOf('=') + 1));
            } else {
                Screens.tap(tap);
            }
            Screens.run(4000);
            if (ShadowToast.shownToastCount() > toasts) {
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            }
            if (Screens.top() == null) {
                break;
            }
            System.out.println("== on screen: " + Screens.top().getClass().getName());
        }
        Activity activity = Screens.top();
        if (activity == null) {
            System.out.println("== the app has closed: no screen is left");
            backend.stop();
            return;
        }
        System.out.println("== on screen: " + activity.getClass().getName());
        System.out.print(Screens.dump());
        Screens.savePng("target/screen.png");
        System.out.println("== saved target/screen.png");
        backend.stop();
    }
}
