package com.fentedex.onetapaicameraplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;

import com.fentedex.baselib.mgr.UserManage;
import com.fentedex.baselib.ui.SelectPictureActivity;
import com.fentedex.baselib.utils.AppInfo;
import com.fentedex.baselib.utils.CustomerServiceHelper;
import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendData;
import backend.BackendStandIn;

/**
 * Issue 16's test helper (no test itself): against the backend stand-in, a device whose album holds
 * one picture, the picker and restore screens followed with their results handed back, and a
 * feature's history page waited on until its task is done. Each test of the area is its own class,
 * so that each starts the app anew (the app keeps its current-activity tracker in a singleton).
 */
public abstract class PictureFlows {
    protected final BackendStandIn backend = new BackendStandIn();
    protected File picture;

    /** The device's album, as MediaStore lists it: one picture, and the ones saved into it. */
    public static final class Pictures extends ContentProvider {
        static String path;
        static final List<File> saved = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "title", "_data", "_size", "datetaken", "mime_type", "date_added"});
            cursor.addRow(new Object[]{1L, "photo", path, new File(path).length(), 0L, "image/png", 0L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            saved.add(new File(getContext().getCacheDir(), "album-" + (saved.size() + 1)));
            return Uri.withAppendedPath(uri, String.valueOf(saved.size() + 1));
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = saved.get(Integer.parseInt(uri.getLastPathSegment()) - 2);
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 1;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend.start();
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
        Pictures.path = picture.getPath();
        Pictures.saved.clear();
        Robolectric.setupContentProvider(Pictures.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        backend.stop();
        System.clearProperty("nvs.camera.picture");
    }

    protected static void settleUntil(BooleanSupplier done) throws InterruptedException {
        settleUntil(done, 15000);
    }

    protected static void settleUntil(BooleanSupplier done, int millis) throws InterruptedException {
        for (int waited = 0; waited < millis && !done.getAsBoolean(); waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The view of that id name inside {@code root} (an activity's window or a view). */
    protected static View view(Object root, String name) {
        View top = root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
        return top.findViewById(top.getResources().getIdentifier(name, "id", top.getContext().getPackageName()));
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

    /** The main screen, as a user starts there; it loads the user (with the points set on the stand-in). */
    protected ActivityController<MainActivity> home;

    /** Opens the main screen, then the feature's screen through the app's router. */
    protected <T extends Activity> T openFeature(int featureId, Class<T> cls) throws Exception {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        settleUntil(() -> UserManage.getUserBean().userPoints > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CustomerServiceHelper.getInstance().route(featureId);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        Screens.idle();
        return controller.get();
    }

    /** Opens the screen {@code from} started for a result, as {@code cls}. */
    protected static <T extends Activity> T openForResult(Activity from, Class<T> cls) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("nothing was started", next);
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        return open(cls, next.intent);
    }

    /** Hands the finished screen's result back to the screen that started it. */
    protected static void returnResult(Activity from, Activity finished, Intent startedWith) {
        assertTrue(finished.isFinishing());
        ShadowActivity shadow = shadowOf(finished);
        shadowOf(from).receiveResult(startedWith, shadow.getResultCode(), shadow.getResultIntent());
        Screens.idle();
    }

    /** Picks the device's picture in the picker and keeps it on the restore screen. */
    protected void pickPicture(Activity make, Class<? extends Activity> restoreClass) throws Exception {
        ShadowActivity.IntentForResult toPicker = shadowOf(make).peekNextStartedActivityForResult();
        SelectPictureActivity picker = openForResult(make, SelectPictureActivity.class);
        ViewGroup grid = (ViewGroup) view(picker, "recycler_view_picture");
        settleUntil(() -> grid.getChildCount() == 1);
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        Screens.idle();
        ShadowActivity.IntentForResult toRestore = shadowOf(picker).peekNextStartedActivityForResult();
        Activity restore = openForResult(picker, restoreClass);
        view(restore, "tv_correct_restore").performClick();
        settleUntil(restore::isFinishing);
        returnResult(picker, restore, toRestore.intent);
        returnResult(make, picker, toPicker.intent);
    }

    /** Opens the feature's history page on the main screen's mine tab and waits for a finished task. */
    protected ViewGroup finishedHistory(int featureId, String listId) throws Exception {
        CustomerServiceHelper.getInstance().openHistoryPage(featureId);
        Intent history = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (history != null && !MainActivity.class.getName().equals(history.getComponent().getClassName())) {
            history = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(history);
        // the main screen is still running under the feature's screens: it gets the intent anew
        home.newIntent(history);
        MainActivity main = home.get();
        settleUntil(() -> view(main, listId) != null && view(main, listId).isShown());
        ViewGroup list = (ViewGroup) view(main, listId);
        assertTrue("no history list on screen:\n" + Screens.dump(), list != null && list.isShown());
        // the page polls the task until it is done, then shows it finished
        settleUntil(() -> list.getChildCount() > 0 && view(list.getChildAt(0), "container_success").isShown(), 40000);
        View success = list.getChildCount() > 0 ? view(list.getChildAt(0), "container_success") : null;
        assertTrue("no finished task in the history:\n" + Screens.dump(), success != null && success.isShown());
        return list;
    }

}
