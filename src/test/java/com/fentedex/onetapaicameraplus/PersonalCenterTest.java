package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.BackendStandIn;

/**
 * The personal center lists a feature's records under its tab, and edit, choosing a
 * record and 删除 delete it through the backend; it stays deleted when the list loads again; once the
 * last one is deleted the list says it is empty; a record still being made can't be chosen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PersonalCenterTest {
    private final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
        Screens.networkUp();
        backend.data().pollsToDone = 1;
        // a user with points (a new user has one free picture, and is sent to the pay page)
        backend.data().points = 100;
        start("/talrevia/start_draw?type=1&imgDescription=" + URLEncoder.encode("海边的小猫", StandardCharsets.UTF_8));
        start("/talrevia/start_draw?type=1&imgDescription=" + URLEncoder.encode("雪地里的小狗", StandardCharsets.UTF_8));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A task started at the stand-in (path and query), as a feature's screen starts one. */
    private void start(String request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty(BackendStandIn.PROPERTY) + request).openConnection();
        connection.setRequestMethod("POST");
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void historyListsRecordsAndDeletesTheChosenOne() throws Exception {
        Screens.launch(MainActivity.class, null);
        Screens.run(3000);
        Screens.tap("我的");
        Screens.run(2000);
        Screens.tap("文字生图");
        Screens.run(3000);
        assertNotNull(Screens.find("海边的小猫"));
        assertNotNull(Screens.find("雪地里的小狗"));

        Screens.tap("编辑");
        Screens.run(500);
        assertTrue(Screens.find("完成").isShown());
        Screens.tap("雪地里的小狗");
        Screens.run(500);
        Screens.tap("删除");
        Screens.run(500);
        Screens.tap("tv_remind_correct");
        Screens.run(3000);
        assertFalse(backend.data().tasks.containsKey("draw-2"));
        assertTrue(backend.data().tasks.containsKey("draw-1"));
        assertNull(Screens.find("雪地里的小狗"));
        assertNotNull(Screens.find("海边的小猫"));
        assertEquals(View.VISIBLE, Screens.find("tv_edit").getVisibility()); // edit mode ended

        // another tab and back: the list loads again, without the deleted record
        Screens.tap("照片重绘");
        Screens.run(2000);
        Screens.tap("文字生图");
        Screens.run(3000);
        assertNull(Screens.find("雪地里的小狗"));
        assertNotNull(Screens.find("海边的小猫"));

        // the last record deleted: the list is empty and says so
        Screens.tap("编辑");
        Screens.run(500);
        Screens.tap("海边的小猫");
        Screens.run(500);
        Screens.tap("删除");
        Screens.run(500);
        Screens.tap("tv_remind_correct");
        Screens.run(3000);
        assertTrue(backend.data().tasks.isEmpty());
        assertNull(Screens.find("海边的小猫"));
        assertNotNull(Screens.find("linear_empty_state"));

        // a muscle picture still being made can't be chosen: only the finished one is deleted
        backend.data().pollsToDone = 50;
        start("/talrevia/muscle_create");
        start("/talrevia/muscle_create");
        backend.data().tasks.get("muscle-3").reads = 50;
        Screens.tap("一键增肌");
        Screens.run(3000);
        Screens.tap("编辑");
        Screens.run(500);
        Screens.tap("view_check_area[1]"); // the newest, still being made
        Screens.run(500);
        Screens.tap("view_check_area[2]");
        Screens.run(500);
        Screens.tap("删除");
        Screens.run(500);
        Screens.tap("tv_remind_correct");
        Screens.run(3000);
        assertFalse(backend.data().tasks.containsKey("muscle-3"));
        assertTrue(backend.data().tasks.containsKey("muscle-4"));
    }
}
