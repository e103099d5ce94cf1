package com.fentedex.onetapaicameraplus;

import android.graphics.Bitmap;
import android.view.View;

import com.fentedex.onetapaicameraplus.ui.mainPage.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendData;
import backend.BackendStandIn;

/**
 * Test helper: a paid user (VIP with points, set here by test code) on the home page
 * of a device with a picture in its album, and the taps of the paid-user tests. Each test class runs in
 * its own JVM: the app keeps its current screen in statics set once per process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class PaidUserFlow {
    protected final BackendStandIn backend = new BackendStandIn();

    @Before
    public void setUp() throws Exception {
        backend.start();
        // a paid user: VIP with points (test code only)
        backend.grantForTest(true, 100);
        Screens.networkUp();
        DeviceMedia.install();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DeviceMedia.add(picture);
        Screens.launch(MainActivity.class, null);
        Screens.run(2000);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Taps each in turn as a user, the clock running a few seconds after each. */
    protected static void taps(String... names) throws InterruptedException {
        for (String name : names) {
            Screens.tap(name);
            Screens.run(3000);
        }
    }

    /** Runs the clock (following screens) until done, or for {@code millis} at most. */
    protected static void until(BooleanSupplier done, int millis) throws InterruptedException {
        for (int waited = 0; waited < millis && !done.getAsBoolean(); waited += 100) {
            Screens.run(100);
        }
    }

    /** Taps what reads {@code text} inside the view named {@code holder} (other parts may read the same). */
    protected static void tapIn(String holder, String text) throws InterruptedException {
        View inside = Screens.find(holder);
        for (int n = 1; Screens.find(text + "[" + n + "]") != null; n++) {
            for (View v = Screens.find(text + "[" + n + "]"); v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v == inside) {
                    taps(text + "[" + n + "]");
                    return;
                }
            }
        }
        throw new AssertionError(holder + " shows no " + text);
    }

    /** The stand-in's tasks of a feature, oldest first. */
    protected List<BackendData.Task> tasks(String feature) {
        List<BackendData.Task> out = new ArrayList<>();
        backend.data().tasks.values().stream().filter(t -> t.feature.equals(feature)).forEach(out::add);
        return out;
    }
}
