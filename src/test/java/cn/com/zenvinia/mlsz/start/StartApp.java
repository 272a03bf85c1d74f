package cn.com.zenvinia.mlsz.start;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import cn.com.zenvinia.library.LocalGallery.PhoneMediaStore;
import cn.com.zenvinia.library.utils.ServerConfig;

/**
 * The start: does what a phone does with the app and no more. It starts the backend stand-in on a
 * loopback port and points the app's server settings at it; Robolectric creates the Application
 * from the manifest; then the LAUNCHER activity (or the one named by -Dactivity, with extras from
 * -Dextras=key=value,...) is launched, its timers run and each activity it starts is followed
 * (each screen shown is written to target/start/SCREEN.png; a screen that finishes gives way to the
 * one under it, with its result); then the steps of -Dclick are done in order: "id" taps the view
 * with that id name as a finger does, "id#n" the n-th shown one, "id=text" types the text into it,
 * "back" presses the back key.
 * The screen it ends on is printed as a view tree (class, id name, text).
 *
 * Run: mvn -q test -Dtest=StartApp [-Dactivity=CLASS] [-Dextras=k=v,...] [-Dclick=step,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /** The screens under the one shown, the last one on top. */
    private static final Deque<Activity> under = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        // The start keeps the app's crash handler, as a phone does; only tests drop it.
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Phone.backend();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        System.out.println("backend stand-in at " + ServerConfig.apiBaseUrl);
        // A phone has photos in its gallery, for the jobs that pick them.
        PhoneMediaStore photos = PhoneMediaStore.install();
        File photo = null;
        for (int i = 1; i <= 6; i++) {
            photo = photos.addImage("Camera", "IMG_" + i + ".jpg", System.currentTimeMillis() - i * 60000L, Color.HSVToColor(new float[]{i * 60f, 0.5f, 0.9f}));
        }
        // A phone's runtime sets up its JNI constants as it starts; the host's native graphics sets
        // them up at the first decode of a file, and aborts ("Class not found: java/nio/FloatBuffer")
        // when two threads come first at once, as the uploads of photos picked together do. So the
        // first decode is made here, on the main thread.
        BitmapFactory.decodeFile(photo.getPath());
        Intent intent;
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            String pkg = RuntimeEnvironment.getApplication().getPackageName();
            intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
            for (String pair : System.getProperty("extras", "").split(",")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    intent.putExtra(kv[0], kv[1]);
                }
            }
        }
        Activity activity = follow(Phone.launch(intent));
        for (String step : System.getProperty("click", "").split(",")) {
            String[] idText = step.split("=", 2);
            View view = find(activity, idText[0]);
            if (step.isEmpty()) {
                continue;
            } else if (step.equals("back")) {
                // The phone's back key, pressed and let go on the screen shown.
                System.out.println("back");
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                activity = follow(activity);
            } else if (idText.length == 2 && view != null) {
                System.out.println("type " + step);
                ((TextView) view).setText(idText[1]);
            } else {
                System.out.println("click " + step);
                try {
                    Phone.tap(view, idText[0]);
                } catch (AssertionError e) {
                    System.out.println(e.getMessage());
                    continue;
                }
                activity = follow(activity);
            }
        }
        System.out.println("last toast: " + Phone.lastToast());
        System.out.println("screen: " + activity.getClass().getName());
        Phone.print(activity.getWindow().getDecorView(), "");
    }

    /**
     * The shown view named "id" or "id#n" (the n-th shown view with that id, in screen order) in
     * the screen's top window that has one: a dialog or popup over the screen first, as a finger
     * meets it.
     */
    private static View find(Activity activity, String name) {
        String[] idNth = name.split("#", 2);
        int id = activity.getResources().getIdentifier(idNth[0], "id", activity.getPackageName());
        int nth = idNth.length == 2 ? Integer.parseInt(idNth[1]) : 1;
        List<View> windows = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = windows.size() - 1; i >= 0 && id != 0; i--) {
            View window = windows.get(i);
            List<View> shown = new ArrayList<>();
            collect(window, id, shown);
            shown.sort(Comparator.comparingInt((View v) -> at(v)[1]).thenComparingInt(v -> at(v)[0]));
            if (shown.size() >= nth && (window == activity.getWindow().getDecorView() || activityOf(window.getContext()) == activity)) {
                return shown.get(nth - 1);
            }
        }
        return Phone.find(activity, idNth[0]);
    }

    /** The shown views with this id whose middle lies in their window. */
    private static void collect(View view, int id, List<View> out) {
        if (!view.isShown()) {
            return;
        }
        int x = at(view)[0] + view.getWidth() / 2;
        int y = at(view)[1] + view.getHeight() / 2;
        if (view.getId() == id && x >= 0 && y >= 0 && x < view.getRootView().getWidth() && y < view.getRootView().getHeight()) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, out);
            }
        }
    }

    private static int[] at(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * Phone.follow, writing a screenshot of each screen it rests on; as on a phone, a screen that
     * finishes gives way to the one under it, which gets its result.
     */
    private static Activity follow(Activity activity) throws Exception {
        for (int step = 0; step < 20; step++) {
            Phone.settle();
            screenshot(activity);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                under.push(activity);
                activity = Phone.launch(next);
            } else if (next != null && "com.android.camera.action.CROP".equals(next.getAction())) {
                crop(activity, next);
            } else if (activity.isFinishing() && !under.isEmpty()) {
                Activity done = activity;
                activity = under.pop();
                while (activity.isFinishing() && !under.isEmpty()) {
                    activity = under.pop();
                }
                System.out.println("back to " + activity.getClass().getName());
                if (Shadows.shadowOf(done).getResultCode() != Activity.RESULT_CANCELED || Shadows.shadowOf(done).getResultIntent() != null) {
                    Shadows.shadowOf(activity).receiveResult(done.getIntent(), Shadows.shadowOf(done).getResultCode(),
                            Shadows.shadowOf(done).getResultIntent());
                }
            } else {
                break;
            }
        }
        return activity;
    }

    /**
     * A phone's gallery crops a picture for the app that asks: here the middle square, at the size
     * asked for, written where the app says, and the app told that it is done.
     */
    private static void crop(Activity activity, Intent request) throws Exception {
        System.out.println("crop " + request.getData());
        Bitmap picture = BitmapFactory.decodeFile(request.getData().getPath());
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(output.getPath())) {
            Bitmap.createScaledBitmap(square, request.getIntExtra("outputX", side), request.getIntExtra("outputY", side), true)
                    .compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent());
    }

    private static void screenshot(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File file = new File(dir, activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }
}
