package com.fentedex.onetapaicameraplus;

import android.app.Activity;

import com.fentedex.onetapaicameraplus.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): boots IApplication and the launcher SplashActivity under
 * Robolectric, taps what -Dtaps="a,b" names (a text on screen or a view id's name), follows each
 * screen that opens, prints what is on screen and saves it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.idle();
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            Screens.tap(tap.trim());
            Activity next = Screens.next(activity);
            activity = next != null ? next : activity;
        }
        System.out.println("== on screen: " + activity.getClass().getName());
        System.out.print(Screens.dump());
        Screens.savePng("target/screen.png");
        System.out.println("== saved target/screen.png");
    }
}
