/*
 * Walks SplashActivity under Robolectric through the agreement popup, with Screens finding and
 * tapping views by their text or id name. One test taps 不同意 and checks that the splash finishes
 * with no protocol_agree preference written. The other test taps 同意 and checks that the flag is
 * stored. It then advances the main looper 3.5 s so the splash starts GuideActivity. Finally it
 * builds a second splash in the same test and checks that the popup is gone and that the user bean
 * records a finished guide.
 */
package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fentedex.baselib.mgr.ApplicationHolder;
import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.baselib.utils.PrefsUtils;
import com.fentedex.onetapaicameraplus.ui.SplashActivity;
import com.fentedex.onetapaicameraplus.ui.guide.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** A first launch, from the agreement popup to the guide, and a second launch. */
@RunWith(RobolectricTestRunner.class)
public class FirstLaunchTest {

    @Test
    public void disagreeFinishesAndStoresNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs work queued on the main looper during setup, so the popup's views exist before they
        // are looked up.
        Screens.idle();
        IApplication app = (IApplication) RuntimeEnvironment.getApplication();
        // Identity checks: both singletons must hold the very application Robolectric created, not
        // another instance.
        assertSame(app, ApplicationHolder.getInstance().application);
        assertSame(app, CustomerServiceHelper.getInstance().appHost);
        TextView desc = (TextView) Screens.find("tv_protocol_desc");
        assertTrue(desc.getText().toString().contains("《用户协议》"));

        Screens.tap("不同意");
        assertTrue(splash.isFinishing());
        // The test uses contains rather than reading the value, so even a stored false would fail:
        // disagreeing must write nothing.
        assertFalse(PrefsUtils.getPrefs().contains("protocol_agree"));
    }

    @Test
    public void agreeStoresItAndOpensTheGuideThenASecondLaunchShowsNoPopup() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.idle();
        Screens.tap("同意");
        assertTrue(PrefsUtils.getPrefs().getBoolean("protocol_agree", false));
        // A null lookup means the popup's description view has left the view tree once agreement
        // is given.
        assertNull(Screens.find("tv_protocol_desc"));

        // The main looper's clock only moves when the test advances it, so a delayed start of the
        // guide runs only after this 3500 ms idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Preferences written above persist within this test, so this launch finds protocol_agree
        // true and shows no popup.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.idle();
        assertNull(Screens.find("tv_protocol_desc"));
        assertTrue(UserManage.getUserBean().hadGuideFinish);
    }
}
