import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsLauncher;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host would: BtsLauncher first, then each activity it starts, with the
 * stand-in database reading stubs/data/database.json. For each screen it prints the activity's name
 * and visible texts, and writes a PNG into target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Runs the test without a build tool, prints each failure's trace, and exits with 0 only when
     * every test passed.
     */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.setProperty("database.file", "stubs/data/database.json");
        // Native graphics makes its JNI class references (JniConstants) once, on first use. Left to the
        // home screen's Glide decoder threads, two of them at once, that aborts ("JniConstants: Class
        // not found: java/nio/FloatBuffer") or deadlocks; a decodeStream here does not reach it. A
        // decodeFile goes through a FileDescriptor and makes them on the main thread before any
        // activity starts; Robolectric then closes that descriptor by reflection into java.io, hence
        // the start's --add-opens in pom.xml.
        BitmapFactory.decodeFile("stubs/data/images/concert_stage.png");
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(BtsLauncher.class).setup().get();
        // Follows at most five screens, and stops early when a screen starts no activity.
        for (int screen = 0; activity != null && screen < 5; screen++) {
            settle();
            show(activity);
            Intent next = shadowOf(activity).getNextStartedActivity();
            // An implicit intent has no component and ends the walk. The intent is passed on so
            // its extras reach the next screen.
            activity = next == null || next.getComponent() == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** Runs the main looper through the splash and the loads, letting background image loads finish too. */
    private static void settle() throws InterruptedException {
        // The 20 rounds move the looper 10 s of virtual time in all, and sleep 2 s of real time so
        // other threads can run.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(100);
        }
    }

    private static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(root);
        // createBitmap rejects a zero width or height, so a window that was never laid out still
        // gets a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   drawn: " + file);
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped, so only visible texts print.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
