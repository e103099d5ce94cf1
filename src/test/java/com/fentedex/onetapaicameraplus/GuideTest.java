package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.onetapaicameraplus.ui.SplashActivity;
import com.fentedex.onetapaicameraplus.ui.guide.GuideActivity;
import com.fentedex.onetapaicameraplus.ui.guide.GuideAiStartActivity;
import com.fentedex.onetapaicameraplus.ui.guide.GuideLoadActivity;
import com.fentedex.onetapaicameraplus.ui.guide.GuideLoadEngineActivity;
import com.fentedex.onetapaicameraplus.ui.guide.SecondGuideActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import backend.BackendStandIn;

/** A new user goes from the agreement through the first-run guide to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

    /** Lets the clock run, with the app's request threads answering in between. */
    private static void run(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Waits as a user would until {@code text} shows, then taps it. */
    private static void tapWhenShown(String text) throws InterruptedException {
        for (int waited = 0; Screens.find(text) == null; waited += 100) {
            assertTrue("never shown: " + text + "\n" + Screens.dump(), waited < 30000);
            run(100);
        }
        Screens.tap(text);
        run(1000);
    }

    /** Waits until the app starts another screen, and opens it. */
    private static Activity nextScreen(Class<? extends Activity> expected) throws InterruptedException {
        for (int waited = 0; shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; waited += 100) {
            assertTrue("no screen opened\n" + Screens.dump(), waited < 30000);
            run(100);
        }
        Activity next = Screens.next();
        assertEquals(expected, next.getClass());
        return next;
    }

    @Test
    public void newUserWalksTheGuideToTheMainScreen() throws Exception {
        BackendStandIn backend = new BackendStandIn();
        backend.start();
        // the device plays every video as a short clip (Robolectric's media player needs one)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        try {
            Screens.launch(SplashActivity.class, null);
            Screens.tap("同意");
            nextScreen(GuideActivity.class);
            // the attribution request, then the greeting prints and the guide pages open
            nextScreen(SecondGuideActivity.class);
            assertTrue(backend.data().received.toString().contains("/service/attributioninit"));

            tapWhenShown("男");
            assertEquals(1, UserManage.getUserBean().gender);
            tapWhenShown("确定");
            tapWhenShown("开始");
            tapWhenShown("下一步");
            tapWhenShown("下一步");
            tapWhenShown("开始使用");

            nextScreen(GuideLoadEngineActivity.class);
            nextScreen(GuideAiStartActivity.class);
            tapWhenShown("下一步");
            nextScreen(GuideLoadActivity.class);
            // about 13 s of loading, then the main screen
            for (int waited = 0; waited < 30000 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; waited += 100) {
                run(100);
            }
            Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(main);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(MainActivity.isGuideEnter);
        } finally {
            backend.stop();
        }
    }
}
