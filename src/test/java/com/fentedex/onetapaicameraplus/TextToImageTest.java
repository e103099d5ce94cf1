package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fentedex.libdrawpicture.ui.MellaZoDetailActivity;
import com.fentedex.onetapaicameraplus.ui.PayVipActivity;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.BooleanSupplier;

import backend.BackendData;
import backend.BackendStandIn;

/**
 * Text to image against the backend stand-in, as a new user: a prompt with a risk word is
 * refused; the one free picture (made from the prompt's hint when nothing is typed) shows in the mine tab's history and in its detail;
 * once it is deleted the history is empty, and that gives no use back: the next picture goes to
 * the pay page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TextToImageTest {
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

    static void back() throws InterruptedException {
        Screens.back();
        Screens.run(1000);
    }

    /** Lets the clock run until {@code done} holds, or 20 s. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int waited = 0; waited < 20000 && !done.getAsBoolean(); waited += 500) {
            Screens.run(500);
        }
    }

    static void tap(String what) throws InterruptedException {
        Screens.tap(what);
        Screens.run(4000);
    }

    @Test
    public void textToImageGivesOneFreePictureWithHistoryAndDetailThenThePayPage() throws Exception {
        MainActivity main = Screens.launch(MainActivity.class, null);
        Screens.run(4000);
        assertSame(PayVipActivity.class, Screens.top().getClass());
        Screens.leavePayPage();
        Screens.run(1000);
        tap("cb_selected_icon[7]");
        tap("立即生成");
        String hint = ((TextView) Screens.find("et_input_content")).getHint().toString();

        // a prompt holding a word of the stand-in's risk-word list is refused: the popup names it
        Screens.type("et_input_content", "小猫在赌博");
        tap("立即生成");
        assertEquals("赌博", ((TextView) Screens.find("tv_illegal_content")).getText().toString());
        tap("tv_ok");

        // nothing typed: the hint is the prompt; the history page of the mine tab follows it
        tap("立即生成");
        assertSame(main, Screens.top());
        runUntil(() -> Screens.find("tv_picture_title") != null && Screens.find("tv_making") == null);
        BackendData.Task task = backend.data().tasks.values().iterator().next();
        assertEquals(hint, task.params.get("imgDescription"));
        assertNull("still being made", Screens.find("tv_making"));
        assertEquals(hint, ((TextView) Screens.find("tv_picture_title")).getText().toString());

        tap("img_normal_pic");
        assertSame(MellaZoDetailActivity.class, Screens.top().getClass());
        tap("提示词");
        assertEquals(hint, ((TextView) Screens.find("tv_prompt_content")).getText().toString());
        back();

        // deleted, the history is empty, and that gives no use back
        tap("img_detail_more");
        tap("tv_tool_delete");
        tap("tv_remind_correct");
        assertSame(main, Screens.top());
        assertTrue(backend.data().tasks.isEmpty());
        assertNotNull(Screens.find("linear_empty_state"));
        tap("首页");
        tap("立即生成");
        tap("立即生成");
        assertSame(PayVipActivity.class, Screens.top().getClass());
        assertEquals(1, backend.data().drawsMade);
    }
}
