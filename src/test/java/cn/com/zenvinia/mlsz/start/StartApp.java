package cn.com.zenvinia.mlsz.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import cn.com.zenvinia.library.utils.ServerConfig;

/**
 * The start: does what a phone does with the app and no more. It starts the backend stand-in on a
 * loopback port and points the app's server settings at it; Robolectric creates the Application
 * from the manifest; then the LAUNCHER activity (or the one named by -Dactivity, with extras from
 * -Dextras=key=value,...) is launched, its timers run and each activity it starts is followed
 * (each screen shown is written to target/start/SCREEN.png); then the steps of -Dclick are done in
 * order: "id" taps the view with that id name as a finger does, "id=text" types the text into it. The screen it
 * ends on is printed as a view tree (class, id name, text).
 *
 * Run: mvn -q test -Dtest=StartApp [-Dactivity=CLASS] [-Dextras=k=v,...] [-Dclick=step,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The start keeps the app's crash handler, as a phone does; only tests drop it.
        Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        Phone.backend();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        System.out.println("backend stand-in at " + ServerConfig.apiBaseUrl);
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
            View view = Phone.find(activity, idText[0]);
            if (step.isEmpty()) {
                continue;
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
        System.out.println("screen: " + activity.getClass().getName());
        Phone.print(activity.getWindow().getDecorView(), "");
    }

    /** Phone.follow, writing a screenshot of each screen it rests on. */
    private static Activity follow(Activity activity) throws Exception {
        for (int step = 0; step < 20; step++) {
            Phone.settle();
            screenshot(activity);
            Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = Phone.launch(next);
        }
        return activity;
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
