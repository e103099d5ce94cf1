package com.fentedex.onetapaicameraplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentedex.onetapaicameraplus.ui.PayVipActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test helper standing for the device and its user: the app's windows as a user sees them, taps,
 * typing and back, and the task's stack of screens as Android keeps it (each started screen opens
 * on top, a finished one hands its result back and uncovers the one below, launch modes and
 * onNewIntent, permission requests answered "allow").
 */
public final class Screens {
    private Screens() {
    }

    /** One screen of the stack: its controller, the screen that started it and the intent. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity starter;
        final Intent intent;
        final int requestCode;
        /** Resumed, paused or stopped, as Android moves a screen that another covers. */
        boolean paused;
        boolean stopped;

        Screen(ActivityController<? extends Activity> controller, Activity starter, Intent intent, int requestCode) {
            this.controller = controller;
            this.starter = starter;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private static final List<Screen> STACK = new ArrayList<>();
    private static Application providersOf;
    private static final Set<ShadowActivity.PermissionsRequest> ANSWERED = new HashSet<>();
    private static final Map<Intent, Integer> REQUEST_CODES = new IdentityHashMap<>();
    private static final Pattern NTH = Pattern.compile("(.+)\\[(\\d+)]");

    /** A device on a working network: the app asks for a validated one. */
    public static void networkUp() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs what is due, then one frame of the screen. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(ShadowChoreographer.getFrameDelay());
    }

    /** Lets the clock run in steps, the app's request threads answering in between, following screens. */
    public static void run(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            follow();
        }
    }

    /** Every window on screen (activities and popups), bottom first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> out = new ArrayList<>();
            for (View v : (List<View>) views.get(instance)) {
                if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE) {
                    out.add(v);
                }
            }
            return out;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The shown view whose text (or hint) is {@code text}, or whose id is named {@code text}; top
     * window first. {@code text[N]} names the N-th such view (from 1), in the order they are drawn.
     */
    public static View find(String text) {
        Matcher nth = NTH.matcher(text);
        int wanted = nth.matches() ? Integer.parseInt(nth.group(2)) : 1;
        String name = nth.matches() ? nth.group(1) : text;
        List<View> windows = windows();
        for (int i = windows.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            find(windows.get(i), name, found);
            if (found.size() >= wanted) {
                return found.get(wanted - 1);
            }
            wanted -= found.size();
        }
        return null;
    }

    private static void find(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && text.contentEquals(String.valueOf(((TextView) view).getHint())))) {
            found.add(view);
        } else if (view.getId() > 0 && text.equals(idName(view))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), text, found);
            }
        }
    }

    private static String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }

    /** Waits as a user would, up to 30 s of the clock, until the view shows; then it must be there. */
    private static View mustFind(String text) {
        View view = find(text);
        for (int waited = 0; view == null && waited < 30000; waited += 100) {
            try {
                run(100);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            view = find(text);
        }
        if (view == null) {
            throw new AssertionError("nothing on screen reads or is named: " + text + "\n" + dump());
        }
        return view;
    }

    /**
     * A finger's tap at the middle of the view: the touch goes to whatever the window shows there.
     * A view out of the window is scrolled in first; one no finger can reach (no size) is clicked
     * through the nearest clickable view that holds it.
     */
    public static void tap(String text) {
        View view = mustFind(text);
        Rect shown = new Rect();
        if (!view.getGlobalVisibleRect(shown) || shown.isEmpty()) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
        }
        if (view.getGlobalVisibleRect(shown) && !shown.isEmpty()) {
            View root = view.getRootView();
            long now = SystemClock.uptimeMillis();
            MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0);
            MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0);
            root.dispatchTouchEvent(down);
            root.dispatchTouchEvent(up);
            down.recycle();
            up.recycle();
        } else {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        idle();
    }

    /** Types {@code text} into the field found as {@link #find} finds it (its id, hint or text). */
    public static void type(String field, String text) {
        TextView view = (TextView) mustFind(field);
        view.requestFocus();
        view.setText(text);
        idle();
    }

    /** The back key, down and up, to the window on top: a popup, else the screen (its onKeyDown first). */
    public static void back() {
        List<View> windows = windows();
        View topWindow = windows.get(windows.size() - 1);
        topWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        topWindow.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    /** Leaves the pay page as a user does: back offers the lifetime goods, back closes the offer, back leaves. */
    public static void leavePayPage() {
        for (int presses = 0; presses < 3 && top() instanceof PayVipActivity; presses++) {
            back();
        }
    }

    /** Starts an activity as Android would, on top of the stack. */
    public static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        return launch(cls, intent, null, -1);
    }

    private static <T extends Activity> T launch(Class<T> cls, Intent intent, Activity starter, int requestCode) {
        // Frames come as the clock runs (not whenever the looper idles), so that an endless
        // animation can't keep the device from ever being idle.
        ShadowChoreographer.setPaused(true);
        // Robolectric's native runtime looks up java.nio's buffer classes on their first use; a
        // first use off the main thread (a picture decoded in the background) can fail to find
        // them and abort the JVM, so the main thread uses them first.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        // screens of an earlier test's application are gone
        STACK.removeIf(screen -> screen.controller.get().getApplication() != RuntimeEnvironment.getApplication());
        if (providersOf != RuntimeEnvironment.getApplication()) {
            // Android creates the app's content providers as it starts (Robolectric only when asked)
            providersOf = RuntimeEnvironment.getApplication();
            try {
                for (ProviderInfo provider : providersOf.getPackageManager().getPackageInfo(providersOf.getPackageName(),
                        PackageManager.GET_PROVIDERS).providers) {
                    Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
                }
            } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        Screen covered = STACK.isEmpty() ? null : STACK.get(STACK.size() - 1);
        if (covered != null && !covered.paused) {
            covered.controller.pause();
            covered.paused = true;
        }
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        STACK.add(new Screen(controller, starter, intent, requestCode));
        if (covered != null && !covered.stopped && !covered.controller.get().isFinishing()) {
            covered.controller.stop();
            covered.stopped = true;
            covered.controller.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        }
        idle();
        return controller.get();
    }

    /** The screen on top of the stack, or null. */
    public static Activity top() {
        return STACK.isEmpty() ? null : STACK.get(STACK.size() - 1).controller.get();
    }

    /**
     * Follows what the app asked of Android since the last call, until nothing is left: answers
     * permission requests "allow", closes finished screens (handing each one's result to the screen
     * that started it for one), and opens each started screen in order. Returns the screen on top.
     */
    public static Activity follow() {
        while (answerPermissions() | closeFinished() | next() != null) {
            idle();
        }
        return top();
    }

    private static boolean answerPermissions() {
        boolean answered = false;
        for (Screen screen : new ArrayList<>(STACK)) {
            Activity activity = screen.controller.get();
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && ANSWERED.add(request)) {
                // a person takes a moment over the system's question: some screens click their
                // button again on the grant, and the app drops a click within 200 ms of wall time
                // after the last one (AppStateHelpers.isFastClick)
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                int[] granted = new int[request.requestedPermissions.length];
                Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                answered = true;
            }
        }
        return answered;
    }

    private static boolean closeFinished() {
        boolean closed = false;
        for (int i = STACK.size() - 1; i >= 0; i--) {
            Screen screen = STACK.get(i);
            Activity activity = screen.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            boolean wasTop = i == STACK.size() - 1;
            STACK.remove(i);
            if (!screen.paused) {
                screen.controller.pause();
            }
            if (!screen.stopped) {
                screen.controller.stop();
            }
            screen.controller.destroy();
            if (screen.starter != null && screen.requestCode >= 0 && !screen.starter.isDestroyed()) {
                shadowOf(screen.starter).receiveResult(screen.intent, shadowOf(activity).getResultCode(),
                        shadowOf(activity).getResultIntent());
            }
            if (wasTop && !STACK.isEmpty() && !top().isFinishing()) {
                uncover(STACK.get(STACK.size() - 1));
            }
            closed = true;
        }
        return closed;
    }

    private static void uncover(Screen screen) {
        screen.controller.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
        if (screen.stopped) {
            screen.controller.restart();
        }
        if (screen.paused || screen.stopped) {
            screen.controller.resume();
        }
        screen.paused = false;
        screen.stopped = false;
    }

    /** The last intent the app handed to another app (a viewer, a share sheet). */
    public static Intent toOtherApp;

    /**
     * Opens the next screen the app started, as its launch mode and flags say: on top, or (single
     * task, clear top, or single top on top) by closing the screens above one already open and
     * handing it the intent. Returns it; null if none was started. A started intent for another
     * app (a share sheet, a browser) is left to that app.
     */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        // Robolectric keeps the started intents with their request codes in a second list
        Activity starter = top();
        for (ShadowActivity.IntentForResult started; starter != null
                && (started = shadowOf(starter).getNextStartedActivityForResult()) != null; ) {
            REQUEST_CODES.put(started.intent, started.requestCode);
        }
        Integer code = REQUEST_CODES.remove(intent);
        int requestCode = code == null ? -1 : code;
        if (intent.getComponent() == null) {
            System.out.println("(to another app: " + intent + ")");
            toOtherApp = intent;
            return top();
        }
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
            int flags = intent.getFlags();
            for (int i = STACK.size() - 1; i >= 0; i--) {
                Screen screen = STACK.get(i);
                if (screen.controller.get().getClass() != cls || screen.controller.get().isFinishing()) {
                    continue;
                }
                boolean onTop = i == STACK.size() - 1;
                if (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                        || (flags & (Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)) != 0
                        || onTop && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (flags & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)) {
                    for (int above = STACK.size() - 1; above > i; above--) {
                        STACK.get(above).controller.get().finish();
                    }
                    closeFinished();
                    // Android pauses a resumed screen to hand it a new intent
                    if (!screen.paused) {
                        screen.controller.pause();
                        screen.paused = true;
                    }
                    screen.controller.newIntent(intent);
                    uncover(screen);
                    idle();
                    return screen.controller.get();
                }
                break;
            }
            return launch(cls, intent, starter, requestCode);
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view tree of every window, one line a view. */
    public static String dump() {
        StringBuilder out = new StringBuilder();
        for (View window : windows()) {
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            out.append("[window ").append(window.getWidth()).append('x').append(window.getHeight())
                    .append(" at ").append(at[0]).append(',').append(at[1]).append(" alpha ")
                    .append(window.getAlpha()).append("]\n");
            dump(window, "", out);
        }
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight());
        if (view.getId() > 0) {
            out.append(" #").append(idName(view));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
            out.append(" hint \"").append(((TextView) view).getHint()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static void endAnimations(View view) {
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                endAnimations(group.getChildAt(i));
            }
        }
    }

    /** Draws every window, popups over the activity, into a PNG (needs GraphicsMode NATIVE). */
    public static void savePng(String path) throws Exception {
        List<View> windows = windows();
        View base = windows.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View window : windows) {
            // A view animation (a popup's fade-in) runs on frames that nothing draws here: end it.
            endAnimations(window);
            int[] at = new int[2];
            window.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            window.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
