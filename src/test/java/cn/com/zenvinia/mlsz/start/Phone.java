package cn.com.zenvinia.mlsz.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import backend.BackendServer;

/**
 * What the host does with the app, shared by the start and the tests: one backend stand-in for
 * the run (the app's settings point at it), activities launched and followed as a phone would,
 * timers and replies let run, views found by their id names and clicked.
 */
public final class Phone {
    private static BackendServer server;

    private Phone() {
    }

    /** Starts the backend stand-in once per run and points the app's settings at it. */
    public static synchronized BackendServer backend() throws Exception {
        if (server == null) {
            server = new BackendServer(BackendServer.defaultSeed()).start(0);
        }
        // A phone draws a frame every 16 ms; Robolectric otherwise runs frames back to back, and a
        // looping animation (the guide's arrow) would never let the main looper go idle.
        ShadowChoreographer.setPaused(true);
        // The app's crash handler (set by AppApplication, as on a phone) ends the process on a
        // crash in any thread; a test reports the crash instead and keeps its JVM.
        Thread.setDefaultUncaughtExceptionHandler(null);
        Settings.pointAt(server);
        // The Application restores the saved login in the background at start; let it finish
        // first, so that a test's own log-in or log-out is the one that stands.
        settle();
        return server;
    }

    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        System.out.println("started " + cls.getName());
        return activity;
    }

    /** Lets timers and replies run, then follows each activity started, until the screen rests. */
    public static Activity follow(Activity activity) throws Exception {
        for (int step = 0; step < 20; step++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                return activity;
            }
            Activity started = launch(next);
            if (activity.isFinishing()) {
                System.out.println("finished " + activity.getClass().getName());
            }
            activity = started;
        }
        return activity;
    }

    /** Runs the main looper's due tasks and timers, giving background replies real time to come. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            drawWindows();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The canvas every window is drawn on under native graphics. */
    private static android.graphics.Canvas frame;

    /**
     * Draws each window, as a phone draws its frames (the host draws none), so that a pager's or
     * list's smooth scroll, which moves on as it is drawn, runs to its end.
     */
    private static void drawWindows() {
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getWidth() > 0 && root.getHeight() > 0 && !root.isLayoutRequested()) {
                // A frame is drawn at the frame's time: a running animation reads it.
                try {
                    java.lang.reflect.Field info = View.class.getDeclaredField("mAttachInfo");
                    info.setAccessible(true);
                    Object attachInfo = info.get(root);
                    java.lang.reflect.Field time = attachInfo.getClass().getDeclaredField("mDrawingTime");
                    time.setAccessible(true);
                    time.setLong(attachInfo, android.os.SystemClock.uptimeMillis());
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
                // Native graphics skips what lies outside an empty canvas; the legacy canvas draws
                // no pixels and can't copy a bitmap that lies partly outside its own. The native
                // canvas is kept and grows only for a larger window: a new one each frame holds
                // native memory that is not given back in time.
                if (org.robolectric.config.ConfigurationRegistry.get(org.robolectric.annotation.GraphicsMode.Mode.class)
                        != org.robolectric.annotation.GraphicsMode.Mode.NATIVE) {
                    root.draw(new android.graphics.Canvas());
                    continue;
                }
                if (frame == null || frame.getWidth() < root.getWidth() || frame.getHeight() < root.getHeight()) {
                    frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                            Math.max(root.getWidth(), frame == null ? 0 : frame.getWidth()),
                            Math.max(root.getHeight(), frame == null ? 0 : frame.getHeight()),
                            android.graphics.Bitmap.Config.ARGB_8888));
                }
                root.draw(frame);
            }
        }
    }

    /** The view with this id name on the activity's screen, or null. */
    public static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        return id == 0 ? null : activity.findViewById(id);
    }

    /** Taps the view with this id name as a finger does, then follows what it starts. */
    public static Activity click(Activity activity, String idName) throws Exception {
        System.out.println("click " + idName);
        tap(find(activity, idName), idName);
        return follow(activity);
    }

    /**
     * Taps the view as a finger does: brings it into its window first as a finger scrolls, then a
     * touch down and up at its centre through the window it is in (activity, dialog or popup), so
     * that the view the window puts there gets the touch. Fails for a view that is not shown, has
     * no size or lies outside its window.
     */
    public static void tap(View view, String name) throws InterruptedException {
        press(view, name, 50);
    }

    /** Tap's touch, held down for this long (a long press holds past 400 ms). */
    public static void press(View view, String name, long holdMillis) throws InterruptedException {
        // The finger takes a moment: the frame that lays the screen out is drawn first.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        drawWindows();
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + (view == null ? ": not on screen" : !view.isShown() ? ": not shown"
                    : ": has no size"));
        }
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (x < 0 || y < 0 || x >= window.getWidth() || y >= window.getHeight()) {
            throw new AssertionError(name + ": outside its window at " + x + "," + y);
        }
        long now = android.os.SystemClock.uptimeMillis();
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(holdMillis, TimeUnit.MILLISECONDS);
        window.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + holdMillis, android.view.MotionEvent.ACTION_UP, x, y, 0));
        // The click runs after the frame that shows the pressed state.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        drawWindows();
    }

    /** Taps the row at this position of a list as shown, scrolling the list to it first. */
    public static void tapRow(android.widget.AdapterView<?> list, int position) throws InterruptedException {
        if (position < list.getFirstVisiblePosition() || position > list.getLastVisiblePosition()) {
            list.setSelection(position);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
        tap(list.getChildAt(position - list.getFirstVisiblePosition()), "row " + position);
    }

    /**
     * Taps a marker on a stand-in map view as a finger would (the middle of its icon), then lets
     * the app answer.
     */
    public static void tapMarker(com.tencent.tencentmap.mapsdk.maps.MapView view,
            com.tencent.tencentmap.mapsdk.maps.model.Marker marker) throws Exception {
        java.lang.reflect.Method toScreen = com.tencent.tencentmap.mapsdk.maps.TencentMap.class.getDeclaredMethod("toScreen",
                com.tencent.tencentmap.mapsdk.maps.model.LatLng.class, int.class, int.class);
        toScreen.setAccessible(true);
        float[] p = (float[]) toScreen.invoke(view.getMap(), marker.getPosition(), view.getWidth(), view.getHeight());
        android.graphics.Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(view.getContext());
        if (icon != null) {
            p[0] += (0.5f - marker.getOptions().getAnchorU()) * icon.getWidth();
            p[1] += (0.5f - marker.getOptions().getAnchorV()) * icon.getHeight();
        }
        long now = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, p[0], p[1], 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, p[0], p[1], 0));
        settle();
    }

    /**
     * Logs in as a user does: the login screen, phone and password typed, the login button.
     * Returns the screen the app goes on to.
     */
    public static Activity logIn(String mobile, String password) throws Exception {
        Activity login = launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                cn.com.zenvinia.mlsz.module.Mine.ui.LoginActivity.class));
        ((android.widget.EditText) find(login, "et_phone_number")).setText(mobile);
        ((android.widget.EditText) find(login, "et_phone_password")).setText(password);
        return click(login, "btn_login");
    }

    /** The texts of the last toast (the app's toasts show their text in a custom view). */
    public static List<String> lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        List<String> out = new ArrayList<>();
        if (toast != null && toast.getView() != null) {
            out.addAll(texts(toast.getView()));
        } else if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null) {
            out.add(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
        return out;
    }

    /** Taps the view with this id name in the latest dialog, then follows what it starts. */
    public static Activity clickInDialog(Activity activity, String idName) throws Exception {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        System.out.println("click " + idName + " in dialog");
        tap(dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id), idName + " in dialog");
        return follow(activity);
    }

    /** The shown view under root whose text is text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every text shown under this view (visible views only), in screen order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Prints the view tree: class, id name, text. */
    public static void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Exception e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
