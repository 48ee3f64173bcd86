/*
 * Robolectric tests drive the home screen and the category screen over the TestApp.WALLPAPERS
 * fixture. They check list contents, the extras of the activity a click starts, the interstitial
 * gate on clicks and the Saved tab. Most tests call startHome, take a pager page's RecyclerView
 * through tab, click a row with click, and read the launch with started.
 */
package app.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsCategoryWallpaper;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import ads.AdManager;
import app.wallpaper.ui.WallpaperListFragment;
import model.WallpaperItem;
import testing.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 3 to 6: the wallpaper tabs, opening an item, the category screen and the Saved tab. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperListsTest {
    /**
     * The home activity of the current test, set by startHome; fragment, tab and started all read
     * it, so they must run after startHome.
     */
    private BtsHomeScreen screen;

    @Before
    public void setUp() throws Exception {
        TestApp.start(TestApp.WALLPAPERS);
        // start sets showInline to false and inlineCount to 6, so these two overrides must come
        // after it.
        AdManager.showInline = true;
        AdManager.inlineCount = 2;
    }

    private void startHome() {
        // setup() takes the activity through create, start and resume; idle(300) then runs work
        // posted to the main looper, such as the ad stubs' answers.
        screen = Robolectric.buildActivity(BtsHomeScreen.class).setup().get();
        TestApp.idle(300);
        // Drops any launch queued during startup, so a later started() returns only the launch
        // caused by the test's click.
        shadowOf(screen).getNextStartedActivity();
    }

    private WallpaperListFragment fragment(int position) {
        // FragmentPagerAdapter tags each page "android:switcher:" plus the pager id plus the item
        // id; this lookup assumes item ids equal positions.
        return (WallpaperListFragment) screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.bts_pager + ":" + position);
    }

    private View tab(int position) {
        Fragment fragment = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.bts_pager + ":" + position);
        // Same lookup as fragment, but gives the page's root view and needs no
        // WallpaperListFragment cast.
        return fragment.getView();
    }

    private static void click(RecyclerView recycler, int position) {
        // Without a measure and layout pass the RecyclerView has bound no view holders, and
        // findViewHolderForAdapterPosition returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        // The click goes to the row's imageView child, not to the row itself.
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.imageView).performClick();
    }

    private Intent started() {
        // Gives null when nothing has been launched since the last call.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void tabsListTheirNodesWithBannerRowsSpanningTheGrid() {
        startHome();
        RecyclerView recycler = tab(1).findViewById(R.id.bts_recycler);
        RecyclerView.Adapter adapter = recycler.getAdapter();
        // Four BTS_Wallpaper entries give five rows. The extra row sits at position 2 with view
        // type 1 and spans all three columns; position 3 is a wallpaper of type 2, and wallpaper
        // rows span one column.
        assertEquals(5, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(2));
        assertEquals(2, adapter.getItemViewType(3));
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) recycler.getLayoutManager()).getSpanSizeLookup();
        assertEquals(3, spans.getSpanSize(2));
        assertEquals(1, spans.getSpanSize(0));
        // Tab 0 holds the single Video_Wallpaper entry and is the only tab showing the sound card;
        // tab 2 holds the two Categories entries.
        assertEquals(View.GONE, fragment(1).progressBar.getVisibility());
        assertEquals(View.GONE, tab(1).findViewById(R.id.card_enable_sound).getVisibility());
        assertEquals(View.VISIBLE, tab(0).findViewById(R.id.card_enable_sound).getVisibility());
        assertEquals(1, ((RecyclerView) tab(0).findViewById(R.id.bts_recycler)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) tab(2).findViewById(R.id.bts_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void offlineShowsTheNoInternetAnimation() {
        // Clearing adsEnabled after setUp is expected to make tab 1 show its no-internet view and
        // leave it without an adapter.
        AdManager.adsEnabled = false;
        startHome();
        assertEquals(View.VISIBLE, tab(1).findViewById(R.id.no_internet).getVisibility());
        assertNull(((RecyclerView) tab(1).findViewById(R.id.bts_recycler)).getAdapter());
    }

    @Test
    public void aClickOpensThePreviewWithTheListAndPosition() {
        startHome();
        // Position 3 is Stage Three because the extra row at 2 shifts later wallpapers by one. The
        // Intent carries the whole five-row list, extra row included, and the adapter position
        // unchanged.
        click(tab(1).findViewById(R.id.bts_recycler), 3);
        Intent intent = started();
        assertEquals(BTSPreview.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("clickedPosition", -1));
        ArrayList<WallpaperItem> list = intent.getParcelableArrayListExtra("wallpaperList");
        assertEquals(5, list.size());
        assertEquals("Stage Three", list.get(3).name);
        assertFalse(intent.getBooleanExtra("isVideoWallpaper", true));

        // Row 0 of tab 0 is the Dance Loop video, so isVideoWallpaper is expected to be true.
        click(tab(0).findViewById(R.id.bts_recycler), 0);
        assertTrue(started().getBooleanExtra("isVideoWallpaper", false));
    }

    @Test
    public void aCategoryOpensItsScreen() {
        startHome();
        // Row 1 of the categories tab is Studio, and its name is passed as btsCategory.
        click(tab(2).findViewById(R.id.bts_recycler), 1);
        Intent intent = started();
        assertEquals(BtsCategoryWallpaper.class.getName(), intent.getComponent().getClassName());
        assertEquals("Studio", intent.getStringExtra("btsCategory"));
    }

    @Test
    public void theDueClickShowsTheInterstitialAndOpensWhenItCloses() {
        startHome();
        // Taken before the click, because the test checks the callback that the click installs on
        // this ad.
        InterstitialAd ad = AdManager.interstitialAd;
        // With adInterval 3 from TestApp.start, a count of 3 makes this the click that shows the
        // interstitial; the count is expected to end at 4.
        AdManager.clickCount = 3;
        click(tab(1).findViewById(R.id.bts_recycler), 0);
        // Nothing launches yet: the launch is held in a DeferredAction set as the ad's full-screen
        // callback.
        assertNull(started());
        assertTrue(ad.callback instanceof app.wallpaper.ui.DeferredAction);
        // The ad stub posts shown and dismissed to the main looper; idling fires the dismissal,
        // which is expected to launch the preview for position 0.
        TestApp.idle(10);
        assertEquals(0, started().getIntExtra("clickedPosition", -1));
        assertEquals(4, AdManager.clickCount);
    }

    @Test
    public void theSoundSwitchStoresItsPreference() {
        startHome();
        SwitchCompat sound = tab(0).findViewById(R.id.switchEnableSound);
        // The switch starts off, and checking it is expected to write isenabled true to the
        // change_sound preferences.
        assertFalse(sound.isChecked());
        sound.setChecked(true);
        assertTrue(screen.getSharedPreferences("change_sound", Context.MODE_PRIVATE).getBoolean("isenabled", false));
    }

    @Test
    public void theCategoryScreenListsItsCategoryAndLeavesByItsArrow() {
        Intent intent = new Intent().putExtra("btsCategory", "Concert");
        BtsCategoryWallpaper category = Robolectric.buildActivity(BtsCategoryWallpaper.class, intent).setup().get();
        TestApp.idle(300);
        Toolbar toolbar = category.findViewById(R.id.toolbar_wallpaper);
        assertEquals("Concert Wallpaper", toolbar.getTitle().toString());
        // Three Concert wallpapers plus one extra row give four, with the extra row at position 2.
        // So the loop accepts rows whose link is admob or whose category is Concert.
        assertEquals(4, category.wallpaperAdapter.getItemCount());
        assertEquals(1, category.wallpaperAdapter.getItemViewType(2));
        for (WallpaperItem item : category.filteredList) {
            assertTrue(item.link.equals("admob") || item.category.equals("Concert"));
        }
        // Position 1 is the second Concert wallpaper, Stage Three: the list passed on is the
        // filtered one, not the whole fixture.
        click(category.recyclerView, 1);
        Intent preview = shadowOf(category).getNextStartedActivity();
        assertEquals("Stage Three", ((WallpaperItem) preview.getParcelableArrayListExtra("wallpaperList").get(1)).name);
        // The up arrow is found as the toolbar's ImageButton child rather than by id; clicking it
        // is expected to finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(category.isFinishing());
    }

    @Test
    public void theSavedTabListsDownloadsAndOpensThemInSavedMode() throws Exception {
        startHome();
        File files = screen.getFilesDir();
        // The files are written after startup but before the Saved tab is shown. Each name ends in
        // digits before its extension, and notes.txt is expected to be left out, giving two rows.
        Files.write(new File(files, "Stage One123.jpg").toPath(), new byte[]{1});
        Files.write(new File(files, "Dance Loop456.mp4").toPath(), new byte[]{1});
        Files.write(new File(files, "notes.txt").toPath(), new byte[]{1});
        // Switching to page 3 and idling lets the Saved tab list the files now present.
        screen.viewPager.setCurrentItem(3);
        TestApp.idle(100);
        RecyclerView recycler = tab(3).findViewById(R.id.bts_recycler);
        assertEquals(2, recycler.getAdapter().getItemCount());
        // The test does not rely on file order: it scans for the row whose link ends in .mp4.
        int video = 0;
        while (!((app.wallpaper.ui.ItemAdapter) recycler.getAdapter()).items.get(video).link.endsWith(".mp4")) video++;
        click(recycler, video);
        Intent intent = started();
        // Saved items are expected to open with isSaved set and with the file's absolute path as
        // their link.
        assertTrue(intent.getBooleanExtra("isSaved", false));
        assertTrue(intent.getBooleanExtra("isVideoWallpaper", false));
        ArrayList<WallpaperItem> list = intent.getParcelableArrayListExtra("wallpaperList");
        assertEquals(new File(files, "Dance Loop456.mp4").getAbsolutePath(), list.get(video).link);
    }
}
