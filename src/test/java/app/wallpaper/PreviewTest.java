/*
 * Exercises the preview activity on three items: the middle one is an ad slot whose URL is admob,
 * and the other two point at temporary PNG files whose text is known. The open helper builds the
 * activity with the extras it reads (position, video flag, name, list), download clicks the button
 * and waits for the completion toast, and chooserTarget unwraps the intent inside a chooser. The
 * tests cover paging and which button groups show, preview mode, downloads that succeed, fail or
 * already exist, ad-gated downloads, sharing and setting through a content URI, a video set as
 * live wallpaper, the review flow and analytics events.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.ServiceVideoWall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import ads.AdManager;
import listeners.ReviewCompleteListener;
import model.WallpaperItem;
import testing.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 7 to 10, 14 and 15: the preview pager, download, share, set as wallpaper, review and analytics. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    private BTSPreview preview;
    /**
     * Index 1 is always the ad slot, so tests open positions 0 or 2 for real wallpapers.
     */
    private final ArrayList<WallpaperItem> items = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestApp.start("");
        for (String name : new String[]{"Stage One", "admob", "Stage Two"}) {
            File source = File.createTempFile("source", ".png");
            Files.write(source.toPath(), ("picture of " + name).getBytes());
            // Real items get a file: URI for their temporary PNG, whose bytes read picture of
            // followed by the name; the category is Concert for all three.
            items.add(new WallpaperItem(name, name.equals("admob") ? "admob" : source.toURI().toString(), "Concert"));
        }
    }

    private void open(int position, boolean video) {
        // Passes the whole list along with the index, so the pager can page across every item, ad
        // slot included.
        Intent intent = new Intent().putExtra("clickedPosition", position).putExtra("isVideoWallpaper", video)
                .putExtra("name", items.get(position).name).putParcelableArrayListExtra("wallpaperList", items);
        preview = Robolectric.buildActivity(BTSPreview.class, intent).setup().get();
        // Runs 10 ms of posted work so the pager's first pages are laid out before tests inspect
        // them.
        TestApp.idle(10);
    }

    private void click(int id) {
        preview.findViewById(id).performClick();
    }

    private void download() throws InterruptedException {
        click(R.id.download_wallpaper);
        // Polls until the latest toast reads Download complete, so the download has finished
        // before the test goes on.
        TestApp.waitFor(() -> "Download complete".equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String title(AlertDialog dialog) {
        return ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    private Intent chooserTarget() {
        // Popping the next started activity means a second call sees only the next chooser.
        Intent chooser = shadowOf(preview).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void thePagerOpensAtThePositionAndASwipeFollows() {
        open(2, false);
        assertEquals(2, preview.viewPager.getCurrentItem());
        // The count of 3 includes the ad page.
        assertEquals(3, preview.viewPager.getAdapter().getCount());
        preview.viewPager.setCurrentItem(1);
        // Swiping updates clickedPosition, and on the ad page the content buttons are hidden.
        assertEquals(1, preview.clickedPosition);
        assertEquals(View.INVISIBLE, preview.contentLayout.getVisibility());
        TestApp.idle(10);
        // After 10 ms the adapter has filled the ad page with a native ad.
        assertNotNull("the ad page holds a native ad", ((app.wallpaper.ui.PreviewPagerAdapter) preview.viewPager.getAdapter()).nativeAd);
        preview.viewPager.setCurrentItem(0);
        assertEquals(View.VISIBLE, preview.contentLayout.getVisibility());
        assertEquals(View.VISIBLE, preview.downloadLayout.getVisibility());
        // The item on page 0 has not been downloaded, so the download group shows and the
        // share/set group stays gone.
        assertEquals(View.GONE, preview.otherButtonLayout.getVisibility());
    }

    @Test
    public void showPreviewShowsTheImageAndCloseReturnsToThePager() {
        open(0, false);
        // On a pager opened at position 0 the first child is that page, and its show_preview
        // button switches to full preview.
        preview.viewPager.getChildAt(0).findViewById(R.id.show_preview).performClick();
        assertEquals(View.VISIBLE, preview.wallpaperPreview.getVisibility());
        assertEquals(View.GONE, preview.viewPager.getVisibility());
        assertEquals(View.VISIBLE, preview.findViewById(R.id.btn_close_preview).getVisibility());
        click(R.id.btn_close_preview);
        assertEquals(View.VISIBLE, preview.viewPager.getVisibility());
        assertEquals(View.VISIBLE, preview.toolbar.getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.btn_close_preview).getVisibility());
    }

    @Test
    public void aDownloadLandsInTheFilesDirUnderTheItemsName() throws Exception {
        open(2, false);
        download();
        File file = preview.downloadedFile;
        assertEquals(preview.getFilesDir(), file.getParentFile());
        // The name starts with the item name and ends in .jpg, and the bytes are a straight copy
        // of the source file.
        assertTrue(file.getName().startsWith("Stage Two") && file.getName().endsWith(".jpg"));
        assertEquals("picture of Stage Two", new String(Files.readAllBytes(file.toPath())));
        // Success dismisses the progress dialog and swaps the download group for the share/set
        // group.
        assertFalse(preview.downloadDialog.isShowing());
        assertEquals(View.GONE, preview.downloadLayout.getVisibility());
        assertEquals(View.VISIBLE, preview.otherButtonLayout.getVisibility());
        assertTrue(FirebaseAnalytics.getInstance(preview).events.contains("btn_download"));

        // A second download of the same item shows the Already Downloaded dialog instead of
        // downloading again.
        click(R.id.download_wallpaper);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Already Downloaded", title(dialog));
    }

    @Test
    public void aFailedDownloadSaysSoAndLeavesNoFile() throws Exception {
        // Points the item at a missing file, so reading the source fails.
        items.set(2, new WallpaperItem("Stage Two", "file:///nonexistent/two.png", "Concert"));
        open(2, false);
        click(R.id.download_wallpaper);
        TestApp.waitFor(() -> "Download failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        assertFalse(preview.downloadDialog.isShowing());
        assertEquals(View.VISIBLE, preview.downloadLayout.getVisibility());
        assertEquals(View.GONE, preview.otherButtonLayout.getVisibility());
        // An empty files directory shows that a failed download leaves no partial file.
        assertEquals(0, preview.getFilesDir().list().length);
    }

    @Test
    public void onlyTheItemsOwnDownloadOfItsTypeCountsAsDownloaded() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        // Neither file counts for the video item Stage Two: one has text between the name and the
        // number, and the other is a .jpg.
        Files.write(new File(dir, "Stage Two Live42.mp4").toPath(), "another video".getBytes());
        Files.write(new File(dir, "Stage Two77.jpg").toPath(), "the picture".getBytes());
        open(2, true);
        assertEquals(View.VISIBLE, preview.downloadLayout.getVisibility());
        assertFalse(preview.findSavedFile("Stage Two"));
        // Stage Two5.mp4, the name followed by digits and the video extension, is recognised, and
        // its path is stored in savedFilePath.
        Files.write(new File(dir, "Stage Two5.mp4").toPath(), "the video".getBytes());
        assertTrue(preview.findSavedFile("Stage Two"));
        assertEquals(new File(dir, "Stage Two5.mp4").getPath(), preview.savedFilePath);
    }

    @Test
    public void theDueDownloadWaitsForTheInterstitial() throws Exception {
        // Loads the ads and runs 10 ms so an interstitial is ready; clickCount 3 then makes the
        // click a due one.
        AdManager.loadAds(RuntimeEnvironment.getApplication());
        TestApp.idle(10);
        AdManager.clickCount = 3;
        open(0, false);
        click(R.id.download_wallpaper);
        // The progress dialog is not showing right after the click, because the interstitial comes
        // first; the download runs once the ad is done.
        assertFalse(preview.downloadDialog.isShowing());
        TestApp.waitFor(() -> "Download complete".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(preview.downloadedFile.getName().startsWith("Stage One"));
    }

    @Test
    public void aVideoDownloadGoesThroughTheRewardedAd() throws Exception {
        AdManager.loadAds(RuntimeEnvironment.getApplication());
        TestApp.idle(10);
        assertNotNull(AdManager.rewardedAd);
        open(0, true);
        click(R.id.download_wallpaper);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Watch Rewarded Video", title(dialog));
        // Accepting the dialog watches the rewarded ad, after which the video download goes ahead.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.waitFor(() -> "Download complete".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(preview.downloadedFile.getName().endsWith(".mp4"));
        assertNull("the used rewarded ad is dropped", AdManager.rewardedAd);
    }

    @Test
    public void shareAndSetAsWallpaperNeedADownloadThenUseTheContentUri() throws Exception {
        open(0, false);
        click(R.id.share_wallpaper);
        // Before a download, share only shows a toast and set as wallpaper starts nothing.
        assertEquals("First download wallpaper", ShadowToast.getTextOfLatestToast());
        click(R.id.set_as_wallpaper);
        assertNull(shadowOf(preview).getNextStartedActivity());
        download();

        click(R.id.share_wallpaper);
        Intent share = chooserTarget();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        // The stream is a content URI whose authority is the package name plus .provider, and the
        // read grant lets the receiving app open it.
        assertEquals(preview.getPackageName() + ".provider", stream.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        click(R.id.set_as_wallpaper);
        Intent attach = chooserTarget();
        assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
        // Set as wallpaper uses the same content URI as share, sent as ATTACH_DATA inside a
        // chooser.
        assertEquals(stream, attach.getData());
        assertTrue(FirebaseAnalytics.getInstance(preview).events.contains("btn_apply"));
    }

    @Test
    public void aDownloadedVideoIsSetAsLiveWallpaper() throws Exception {
        open(2, true);
        download();
        click(R.id.set_as_wallpaper);
        File copy = new File(preview.getFilesDir(), "file.mp4");
        // The video item's source is still a PNG, so the copy in file.mp4 holds its bytes; this
        // shows the downloaded file was copied as is.
        assertEquals("picture of Stage Two", new String(Files.readAllBytes(copy.toPath())));
        Intent intent = shadowOf(preview).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
        assertEquals(new ComponentName(preview, ServiceVideoWall.class),
                intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void aGrantedReviewFlowIsLaunched() {
        open(0, false);
        boolean[] launched = {false};
        // Subclassing FakeReviewManager from the Play Core testing library records whether the
        // review flow was launched and otherwise keeps the library's behaviour.
        FakeReviewManager manager = new FakeReviewManager(preview) {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                launched[0] = true;
                return super.launchReviewFlow(activity, info);
            }
        };
        // The listener gets the completed request task and, on success, launches the flow with the
        // preview as the activity.
        new ReviewCompleteListener(preview, manager).onComplete(manager.requestReviewFlow());
        assertTrue(launched[0]);
    }
}
