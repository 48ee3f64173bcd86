/*
 * Helpers every test uses. start wraps the given JSON members in braces, writes them to a fresh
 * temporary file, sets the database.file system property to that path and puts the ad flags and
 * MobileAds.failLoads back to fixed values. idle advances the paused main looper, and waitFor
 * alternates real sleeps with idling. Tests call start first and override single flags afterwards.
 */
package testing;

import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import ads.AdManager;

import static org.robolectric.Shadows.shadowOf;

/** What the tests share: their own database file, fresh ad state, and running the main looper. */
public final class TestApp {
    /**
     * Both constants are JSON member lists without outer braces, which start adds, so several can
     * be joined with a comma.
     */
    public static final String AD_RECORD = "\"SquareAppsAds\": {\"InterCount\": 2, \"ShowInline\": true, \"ShowBanner\": true,"
            + " \"InlineCount\": 2, \"SplashBanner\": true, \"SplashOpenAd\": false, \"SplashInter\": true, \"SplashTimer\": 2000}";
    /**
     * Holds four BTS_Wallpaper entries (three Concert, one Studio), one Video_Wallpaper entry and
     * two Categories; the tests' expected counts and names follow from these.
     */
    public static final String WALLPAPERS = "\"BTS_Wallpaper\": {"
            + "\"w1\": {\"name\": \"Stage One\", \"link\": \"file:///tmp/one.png\", \"category\": \"Concert\"},"
            + "\"w2\": {\"name\": \"Studio Two\", \"link\": \"file:///tmp/two.png\", \"category\": \"Studio\"},"
            + "\"w3\": {\"name\": \"Stage Three\", \"link\": \"file:///tmp/three.png\", \"category\": \"Concert\"},"
            + "\"w4\": {\"name\": \"Stage Four\", \"link\": \"file:///tmp/four.png\", \"category\": \"Concert\"}},"
            + "\"Video_Wallpaper\": {\"v1\": {\"name\": \"Dance Loop\", \"link\": \"file:///tmp/dance.mp4\", \"category\": \"Dance\"}},"
            + "\"Categories\": {\"c1\": {\"name\": \"Concert\", \"link\": \"file:///tmp/c.png\", \"category\": \"Concert\"},"
            + "\"c2\": {\"name\": \"Studio\", \"link\": \"file:///tmp/s.png\", \"category\": \"Studio\"}}";

    /** Points the stand-in database at a file holding the given top-level entries, and resets the ad state. */
    public static void start(String entries) throws Exception {
        File file = File.createTempFile("database", ".json");
        file.deleteOnExit();
        // Each call makes a new file and points the property at it, so a test sees only the
        // entries it passed.
        Files.write(file.toPath(), ("{" + entries + "}").getBytes("UTF-8"));
        System.setProperty("database.file", file.getPath());
        // Static fields keep their values from one test to the next, so every flag is set back
        // here.
        MobileAds.failLoads = false;
        AdManager.adsEnabled = true;
        AdManager.adsSuppressed = false;
        AdManager.adInterval = 3;
        AdManager.showInline = false;
        AdManager.showBanner = true;
        AdManager.inlineCount = 6;
        AdManager.splashOpenAd = false;
        AdManager.splashInter = false;
        AdManager.splashTimer = 4000;
        AdManager.clickCount = 1;
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
    }

    public static void idle(long millis) {
        // Moves the main looper's clock forward by millis and runs every task that falls due,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for work that finishes on other threads. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 100 rounds of a 50 ms real sleep and a 10 ms idle, about five seconds. If
        // the condition never holds it simply returns, so the caller must assert afterwards.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(10);
        }
    }
}
