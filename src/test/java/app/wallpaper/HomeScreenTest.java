/*
 * Drives the home screen activity under Robolectric and checks its tabs, toolbar, ads, drawer
 * navigation, back-button sequence and in-app update check, plus the separate privacy screen.
 * setUp starts the test app with the wallpapers record, builds the activity, runs 300 ms of
 * scheduled work and takes the permission request the screen launched while being created. The
 * handle helper makes an implicit intent resolvable, and select feeds a drawer item straight to
 * the screen's navigation callback. AdManager.clickCount is static state that tests set beforehand
 * to decide whether an interstitial comes before an action.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsPrivacy;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.AdManager;
import app.wallpaper.ui.AppUpdateListener;
import testing.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 2 and 13: the home screen's tabs, drawer, back handling, update check; the privacy screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * Rebuilt for each test by setUp, so no test sees another's drawer, tab or dialog state.
     */
    private BtsHomeScreen screen;
    /**
     * Holds the first intent the screen started for a result during creation; one test reads the
     * requested permission names from it.
     */
    private Intent permissionRequest;

    @Before
    public void setUp() throws Exception {
        TestApp.start(TestApp.WALLPAPERS);
        screen = Robolectric.buildActivity(BtsHomeScreen.class).setup().get();
        // Advances the scheduler 300 ms so delayed work posted during creation has run before any
        // test asserts.
        TestApp.idle(300);
        // Taking the intent here also removes it from the shadow's started-for-result queue, so
        // later calls in a test see only intents started after setup.
        permissionRequest = shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Lets the intent resolve, as an installed app that handles it would. */
    private void handle(Intent intent) {
        // Registering this entry makes the shadow package manager report a handler for an equal
        // intent; without it, a query for the intent finds no activity. The package and class
        // names are arbitrary labels.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        shadowOf(screen.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /**
     * Looks the item up in the drawer's menu and calls onNavigationItemSelected directly, skipping
     * touch handling; itemId must be an item of that menu.
     */
    private void select(int itemId) {
        NavigationView navigation = screen.findViewById(R.id.bts_Navigation);
        screen.onNavigationItemSelected(navigation.getMenu().findItem(itemId));
    }

    @Test
    public void showsFourTabsWithIconsToolbarAndBanner() {
        TabLayout tabs = screen.findViewById(R.id.bts_tab_layout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"Video", "4K", "Category", "Saved"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        assertEquals("BTS Wallpaper", ((Toolbar) screen.findViewById(R.id.toolbar_bts)).getTitle().toString());
        assertNotNull(screen.bannerAd);
        assertNotNull("an interstitial is loaded for later", AdManager.interstitialAd);
        // The permission request carries its names in this extra, and index 0 is the first
        // permission asked for.
        assertEquals("android.permission.READ_MEDIA_VIDEO",
                permissionRequest.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")[0]);
    }

    @Test
    public void drawerItemsOpenPrivacyStoreAndVideoPicker() {
        select(R.id.nav_privacy);
        assertEquals(BtsPrivacy.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Builds the same store details URI for the app's own package, so handle registers an
        // intent that matches what the rate item starts; only the data URI is compared afterwards.
        Intent store = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + screen.getPackageName()));
        handle(store);
        select(R.id.nav_rate_us);
        assertEquals(store.getData(), shadowOf(screen).getNextStartedActivity().getData());

        handle(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"));
        // With clickCount at 1 the picker starts at once, whereas the next test sets 3 and gets
        // the interstitial first.
        AdManager.clickCount = 1;
        select(R.id.nav_video_gallery);
        assertEquals("video/*", shadowOf(screen).getNextStartedActivityForResult().intent.getType());
    }

    @Test
    public void dueGalleryClickShowsTheInterstitialFirst() {
        handle(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"));
        // Kept so the test can later show that a different ad object replaced this one.
        InterstitialAd ad = AdManager.interstitialAd;
        AdManager.clickCount = 3;
        select(R.id.nav_video_gallery);
        // A callback set on the ad shows the screen hooked into it before showing, instead of
        // starting the picker.
        assertTrue(ad.callback != null);
        // Nothing has started yet: the picker waits for the ad.
        assertNull(shadowOf(screen).getNextStartedActivityForResult());
        // After 10 ms of scheduled work the picker has started, so the launch comes from the ad's
        // callback rather than from the click.
        TestApp.idle(10);
        assertEquals("video/*", shadowOf(screen).getNextStartedActivityForResult().intent.getType());
        assertTrue("the next interstitial is loaded", AdManager.interstitialAd != ad);
    }

    @Test
    public void backClosesDrawerThenGoesToFirstTabThenAsksToExit() {
        DrawerLayout drawer = screen.findViewById(R.id.bts_drawer);
        // Opening without animation makes the drawer count as open at once.
        drawer.openDrawer(Gravity.START, false);
        // Any tab other than 0 works here; 2 lets the second back press show a visible move to the
        // first tab.
        screen.viewPager.setCurrentItem(2);
        screen.onBackPressed();
        // Closing the drawer animates, so the clock advances 20 × 50 = 1000 ms and computeScroll
        // is called each step to let the drawer settle shut.
        for (int i = 0; i < 20; i++) {
            TestApp.idle(50);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        // The first back press only closed the drawer and left the tab alone.
        assertEquals(2, screen.viewPager.getCurrentItem());
        screen.onBackPressed();
        // The second back press moved to tab 0 without any dialog.
        assertEquals(0, screen.viewPager.getCurrentItem());
        assertNull(ShadowDialog.getLatestDialog());

        // On tab 0 a back press opens the exit dialog, and its close button dismisses it.
        screen.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());

        screen.onBackPressed();
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        // The store intent is registered after the dialog appears but before the rate button is
        // clicked, so the rate click finds a handler.
        handle(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://play.google.com/store/apps/details?id=" + screen.getPackageName())));
        rate.findViewById(R.id.btn_rate_us).performClick();
        assertFalse(rate.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());

        // The yes button of the next exit dialog finishes the activity.
        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void updateCheckStartsAnImmediateUpdateWhenOneIsAvailable() {
        FakeAppUpdateManager updates = new FakeAppUpdateManager(screen);
        // Swapping in FakeAppUpdateManager from the Play Core testing library lets the test
        // control update availability.
        screen.appUpdateManager = updates;
        // Sets the available version code to 2, which makes an update available.
        updates.setUpdateAvailable(2);
        // getResult can be read right away because the returned task is already complete.
        AppUpdateInfo info = updates.getAppUpdateInfo().getResult();
        new AppUpdateListener(screen, 1).onSuccess(info);
        assertFalse("mode 1 only resumes an update in progress", updates.isImmediateFlowVisible());
        // Mode 0 starts the immediate update flow when an update is available.
        new AppUpdateListener(screen, 0).onSuccess(info);
        assertTrue(updates.isImmediateFlowVisible());

    }

    @Test
    public void privacyScreenShowsThePolicyAndItsBackArrowLeaves() {
        Activity privacy = Robolectric.buildActivity(BtsPrivacy.class).setup().get();
        Toolbar toolbar = privacy.findViewById(R.id.toolbar_policy);
        assertEquals("Privacy Policy", toolbar.getTitle().toString());
        // Reaches the policy text through the layout: the first child of the second child of the
        // toolbar's parent, so a change to that layout breaks this lookup.
        TextView text = (TextView) ((android.view.ViewGroup) ((android.view.ViewGroup) toolbar.getParent()).getChildAt(1)).getChildAt(0);
        assertTrue(text.getText().toString().startsWith("This app shows wallpapers"));
        // The toolbar's navigation arrow is an ImageButton child; clicking every such child
        // presses it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(privacy.isFinishing());
    }
}
