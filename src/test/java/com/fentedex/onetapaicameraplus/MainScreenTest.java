package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.libdrawpicture.ui.WelnoTiaPicActivity;
import com.fentedex.libmagicpaint.AiNorteMexActivity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.PersonalCenterFragment;
import com.fentedex.onetapaicameraplus.widgets.TalreViaHomeDataRecycler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.feature.AiFeature;
import app.feature.PayEntrance;
import backend.BackendStandIn;

/**
 * The main screen against the backend stand-in. It shows the home sections that rec_list
 * served, sends a new user (not VIP, no points) to the pay page, routes a top tab, the showcase's
 * generate button and a sample's make-same button to their features, and opens a history page on
 * the mine tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String[] SERVED_SECTIONS = {"热门功能", "文字生图", "图生视频", "照片重绘", "一键增肌", "魔法写真", "卡通形象", "更多写真"};

    private final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
        Screens.networkUp();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs the main looper while the app's OkHttp threads answer, until done or 10 s. */
    private static void settleUntil(BooleanSupplier done) throws InterruptedException {
        for (int waited = 0; waited < 10000 && !done.getAsBoolean(); waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static String nextScreen() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void homeShowsServedSectionsRoutesFeaturesAndSendsANewUserToPay() throws Exception {
        MainActivity main = Screens.launch(MainActivity.class, null);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ViewGroup sections = (ViewGroup) Screens.find("aiHomeData");
        settleUntil(() -> sections.getChildCount() == SERVED_SECTIONS.length && app.peekNextStartedActivity() != null);

        // user info: a new user is neither VIP nor has points, so the pay page opens
        assertEquals(PayVipActivity.class.getName(), nextScreen());
        assertEquals(PayEntrance.NOT_FIRST_LOGIN_ENTER.fromType, UserManage.getUserBean().frontTag);

        // the home sections are the ones rec_list served, in order
        assertEquals(SERVED_SECTIONS.length, sections.getChildCount());
        for (int i = 0; i < SERVED_SECTIONS.length; i++) {
            assertEquals(SERVED_SECTIONS[i], ((TalreViaHomeDataRecycler) sections.getChildAt(i)).getSecondaryLabel().getText().toString());
        }

        // a top tab goes through the router to its feature
        ViewGroup topTabs = (ViewGroup) Screens.find("recyclerTopTab");
        ViewGroup magicTab = (ViewGroup) topTabs.getChildAt(3);
        assertEquals(AiFeature.AI_MAGIC_PAINT.name, ((TextView) magicTab.findViewById(R.id.text_tab_name)).getText().toString());
        magicTab.performClick();
        Screens.idle();
        assertEquals(AiNorteMexActivity.class.getName(), nextScreen());

        // a showcase tab of the second row, then its generate button
        ViewGroup showcaseTabs = (ViewGroup) Screens.find("anime_type_tv");
        showcaseTabs.getChildAt(1).findViewById(R.id.cb_selected_icon).performClick();
        assertEquals(AiFeature.AI_DRAWING.name, ((TextView) Screens.find("tv_func_title")).getText().toString());
        Screens.tap("anime_watch_now_iv");
        assertEquals(WelnoTiaPicActivity.class.getName(), nextScreen());

        // a text-to-image sample's preview, then its make-same button
        Screens.tap("文字生图1");
        Screens.tap("做同款");
        assertEquals(WelnoTiaPicActivity.class.getName(), nextScreen());

        // a history page comes back to the main screen (single task), on the mine tab
        CustomerServiceHelper.getInstance().openHistoryPage(AiFeature.AI_DRAWING.id);
        assertSame(main, Screens.follow());
        settleUntil(() -> main.getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getName()) != null);
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getName());
        assertTrue(mine.isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag(app.ui.home.HomeFragment.class.getName()).isVisible());
    }
}
