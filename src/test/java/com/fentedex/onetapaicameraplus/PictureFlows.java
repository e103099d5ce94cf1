package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendData;
import backend.BackendStandIn;

/**
 * Test helper (no test itself): the backend stand-in with a user who has points, a
 * device whose album holds one blue picture, and the user on the main screen. Each test of the
 * area is its own class, so that each starts the app anew.
 */
public abstract class PictureFlows {
    protected final BackendStandIn backend = new BackendStandIn();
    protected File picture;

    @Before
    public void setUp() throws Exception {
        backend.start();
        backend.grantForTest(true, 1000);
        Screens.networkUp();
        // the channel the start reads from the manifest
        AppInfo.getChannel();
        // the device plays every video as a short clip (Robolectric's media player needs one)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DeviceMedia.install();
        DeviceMedia.add(picture);
        Screens.launch(MainActivity.class, null);
        settleUntil(() -> UserManage.getUserBean().userPoints > 0);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("nvs.camera.picture");
    }

    /** Runs the clock (following screens) until done, or for {@code millis} at most. */
    protected static void settleUntil(BooleanSupplier done, int millis) throws InterruptedException {
        for (int waited = 0; waited < millis && !done.getAsBoolean(); waited += 100) {
            Screens.run(100);
        }
    }

    protected static void settleUntil(BooleanSupplier done) throws InterruptedException {
        settleUntil(done, 15000);
    }

    protected List<BackendData.Task> tasks(String feature) {
        List<BackendData.Task> list = new ArrayList<>();
        for (BackendData.Task t : backend.data().tasks.values()) {
            if (t.feature.equals(feature)) {
                list.add(t);
            }
        }
        return list;
    }

    /** Picks the device's picture in the picker and keeps it on the restore screen. */
    protected static void pickPicture() throws Exception {
        // the picker asks for the album the first time
        settleUntil(() -> Screens.find("开始授权") != null || Screens.find("rb_select_picture") != null);
        if (Screens.find("开始授权") != null) {
            Screens.tap("开始授权");
        }
        settleUntil(() -> Screens.find("rb_select_picture") != null);
        Screens.tap("img_local_picture");
        Screens.run(1000);
        Screens.tap("tv_correct_restore");
        settleUntil(() -> Screens.find("tv_correct_restore") == null);
    }

    /** Opens the feature's history page on the main screen and waits for its task to be done; returns that task's cell. */
    protected static View finishedHistory(int featureId, String listId) throws Exception {
        CustomerServiceHelper.getInstance().openHistoryPage(featureId);
        settleUntil(() -> Screens.find(listId) != null);
        ViewGroup list = (ViewGroup) Screens.find(listId);
        assertTrue("no history list on screen:\n" + Screens.dump(), list != null);
        // the page polls the task until it is done, then shows it finished
        settleUntil(() -> Screens.find("container_success") != null, 40000);
        View success = Screens.find("container_success");
        assertTrue("no finished task in the history:\n" + Screens.dump(), success != null);
        return success;
    }
}
