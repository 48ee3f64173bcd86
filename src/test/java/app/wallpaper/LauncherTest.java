/*
 * Checks the launcher activity: it applies the remote ad record to AdManager's static settings,
 * waits out the splash timer and then starts the home screen through the configured splash ad, or
 * directly when no ad loaded or the device is offline. setUp starts the test app with the default
 * record, and OPEN_AD_RECORD flips two JSON flags so the splash uses the app-open ad instead of
 * the interstitial. Time is driven by TestApp.idle, so each test asserts once just before and once
 * just after a delay.
 */
package app.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.ads.MobileAds;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsLauncher;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.BTSApplicationClass;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdManager;
import testing.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the launcher reads the remote ad record and goes on to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    /**
     * String.replace matches exact text; if the default record's spacing or values differ, nothing
     * is replaced and the record stays as it was.
     */
    private static final String OPEN_AD_RECORD = TestApp.AD_RECORD.replace("\"SplashOpenAd\": false", "\"SplashOpenAd\": true")
            .replace("\"SplashInter\": true", "\"SplashInter\": false");

    @Before
    public void setUp() throws Exception {
        TestApp.start(TestApp.AD_RECORD);
    }

    /**
     * Pops the next started intent, so each test may call this only once per expected start.
     */
    private static void assertHomeStarted(BtsLauncher launcher) {
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(BtsHomeScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void onlineGoesHomeThroughTheSplashInterstitialAfterSplashTimer() {
        BtsLauncher launcher = Robolectric.buildActivity(BtsLauncher.class).setup().get();
        // At 1900 ms the 2000 ms splash timer has not fired: the ad is loaded but nothing has
        // started. Another 200 ms brings the total to 2100, past the timer.
        TestApp.idle(1900);
        assertNotNull(launcher.interstitialAd);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        TestApp.idle(200);
        assertHomeStarted(launcher);
        // DeferredAction 4 counts the click when the ad closes.
        assertEquals(2, AdManager.clickCount);
    }

    @Test
    public void theRecordLandsInTheAdSettings() {
        BtsLauncher launcher = Robolectric.buildActivity(BtsLauncher.class).setup().get();
        TestApp.idle(100);
        assertTrue(AdManager.adsEnabled);
        assertEquals(2, AdManager.adInterval);
        assertTrue(AdManager.showInline);
        assertEquals(2, AdManager.inlineCount);
        assertTrue(AdManager.splashInter);
        assertFalse(AdManager.splashOpenAd);
        // The 2000 ms here is the timer that the other tests wait just past with 2100 ms.
        assertEquals(2000, AdManager.splashTimer);
        assertNotNull("SplashBanner shows a banner", launcher.bannerAd);
    }

    @Test
    public void withSplashOpenAdItGoesHomeThroughTheAppOpenAd() throws Exception {
        // Starting again with the modified record replaces what setUp applied.
        TestApp.start(OPEN_AD_RECORD);
        BtsLauncher launcher = Robolectric.buildActivity(BtsLauncher.class).setup().get();
        TestApp.idle(2100);
        assertNotNull(launcher.application);
        assertHomeStarted(launcher);
        assertEquals(2, AdManager.clickCount);
    }

    @Test
    public void withSplashOpenAdButNoOpenAdManagerItStillGoesHome() throws Exception {
        TestApp.start(OPEN_AD_RECORD);
        // Cleared after start so the launcher finds no app-open manager when it is built.
        BTSApplicationClass.appOpenManager = null;
        BtsLauncher launcher = Robolectric.buildActivity(BtsLauncher.class).setup().get();
        TestApp.idle(2100);
        assertNotNull(launcher.application);
        assertHomeStarted(launcher);
    }

    @Test
    public void withNoAdLoadedItGoesHomeDirectly() {
        // With failLoads set no interstitial is loaded, as asserted below, and the launcher must
        // not wait on an ad.
        MobileAds.failLoads = true;
        BtsLauncher launcher = Robolectric.buildActivity(BtsLauncher.class).setup().get();
        TestApp.idle(2100);
        assertNull(launcher.interstitialAd);
        assertHomeStarted(launcher);
        // Only 1 here, against 2 when a splash ad was shown and closed.
        assertEquals(1, AdManager.clickCount);
    }

    @Test
    public void offlineGoesHomeAfter4000Ms() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the launcher take the offline path, which disables ads right
        // away.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        BtsLauncher launcher = Robolectric.buildActivity(BtsLauncher.class).setup().get();
        assertFalse(AdManager.adsEnabled);
        // 3900 ms is short of the offline delay; the next 100 ms reaches exactly 4000 ms.
        TestApp.idle(3900);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        TestApp.idle(100);
        assertHomeStarted(launcher);
    }
}
