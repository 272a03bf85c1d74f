package cn.com.zenvinia.mlsz.start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import cn.com.zenvinia.library.utils.ServerConfig;

/**
 * The start: does what a phone does with the app and no more. It starts the backend stand-in on a
 * loopback port and points the app's server settings at it; Robolectric creates the Application
 * from the manifest; then the LAUNCHER activity (or the one named by -Dactivity, with extras from
 * -Dextras=key=value,...) is launched, its timers run, each activity it starts is followed, the
 * view ids named by -Dclick=id1,id2 are clicked in turn, and the screen it ends on is printed as
 * a view tree (class, id name, text) and written to target/start/SCREEN.png.
 *
 * Run: mvn -q test -Dtest=StartApp [-Dactivity=CLASS] [-Dextras=k=v,...] [-Dclick=id,...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Phone.backend();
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
        Activity activity = Phone.follow(Phone.launch(intent));
        for (String id : System.getProperty("click", "").split(",")) {
            if (!id.isEmpty()) {
                activity = Phone.click(activity, id);
            }
        }
        System.out.println("screen: " + activity.getClass().getName());
        Phone.print(activity.getWindow().getDecorView(), "");
        screenshot(activity);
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
