package com.fentedex.onetapaicameraplus;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import backend.BackendData;
import backend.BackendStandIn;

/**
 * Test helper (no test itself): the backend stand-in with a user given points by the
 * test, a device whose album holds one picture, and the user on the main screen. Each feature's
 * test is its own class, so that each starts the app anew.
 */
public abstract class ImageToolsFlows {
    protected final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
        // a paid user: points above 0 count as VIP in the app
        backend.data().points = 100;
        Screens.networkUp();
        AppInfo.getChannel();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DeviceMedia.install();
        DeviceMedia.add(picture);
        Screens.launch(MainActivity.class, null);
        settleUntil(() -> UserManage.getUserBean().userPoints > 0, 15000);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs the clock (following screens) until done, or for {@code millis} at most. */
    protected static void settleUntil(BooleanSupplier done, int millis) throws InterruptedException {
        for (int waited = 0; waited < millis && !done.getAsBoolean(); waited += 100) {
            Screens.run(100);
        }
    }

    /** Taps what reads or is named {@code text} once it is on screen. */
    protected static void tapWhenShown(String text) throws InterruptedException {
        settleUntil(() -> Screens.find(text) != null, 15000);
        Screens.tap(text);
        Screens.run(500);
    }

    /** Picks the album's picture in the picker (allowing the album the first time). */
    protected static void pickPicture() throws InterruptedException {
        settleUntil(() -> Screens.find("开始授权") != null || Screens.find("img_local_picture") != null, 15000);
        if (Screens.find("开始授权") != null) {
            Screens.tap("开始授权");
        }
        tapWhenShown("img_local_picture");
        // a picker that hands the picture through its restore screen
        if (Screens.find("tv_correct_restore") != null) {
            Screens.tap("tv_correct_restore");
        }
        Screens.run(1000);
    }

    /** The feature's one task on the stand-in. */
    protected BackendData.Task task(String feature) {
        return backend.data().tasks.values().stream().filter(t -> t.feature.equals(feature)).findFirst().orElse(null);
    }

    /** Waits on the history page for the view named {@code id} (a finished task's cell) and returns it. */
    protected static View finished(String id, int millis) throws InterruptedException {
        settleUntil(() -> Screens.top() instanceof MainActivity && Screens.find(id) != null, millis);
        // the list is still redrawn just after the cell shows (a tap then is lost): a user waits a moment
        Screens.run(1000);
        return Screens.find(id);
    }
}
