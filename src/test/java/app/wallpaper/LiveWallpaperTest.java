/*
 * Covers how a picked video becomes the live wallpaper: the home screen's onActivityResult copies
 * the video into files/file.mp4 and starts the system live wallpaper chooser aimed at
 * ServiceVideoWall, whose engine then plays that file looped. Other tests cover the cancelled and
 * empty results, copying from a content provider's stream, a failed copy that starts nothing, and
 * getFilePathFromUri for downloads document ids. setUp starts the test app with an empty record,
 * and the play helper builds the service with a chosen sound preference.
 */
package app.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.DocumentsContract;

import androidx.appcompat.app.AlertDialog;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsHomeScreen;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.ServiceVideoWall;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;

import testing.TestApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 11 and 12: a gallery video becomes the live wallpaper, which plays it looped. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
    @Before
    public void setUp() throws Exception {
        TestApp.start("");
    }

    @Test
    public void aPickedVideoIsCopiedAndSetAsLiveWallpaper() throws Exception {
        BtsHomeScreen screen = Robolectric.buildActivity(BtsHomeScreen.class).setup().get();
        // Removes the intent the screen started while being created, so the next
        // getNextStartedActivity returns only the chooser.
        shadowOf(screen).getNextStartedActivity();
        File picked = File.createTempFile("picked", ".mp4");
        Files.write(picked.toPath(), "a video".getBytes());
        // A RESULT_OK with request code 1 and a file URI, read straight from the temporary file.
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The copy always lands in files/file.mp4, whatever the picked file's name; the temporary
        // file here has a different name.
        assertEquals("a video", new String(Files.readAllBytes(new File(screen.getFilesDir(), "file.mp4").toPath())));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        assertEquals(new ComponentName(screen, ServiceVideoWall.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // A cancelled result with no data shows no dialog.
        screen.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull("a cancelled pick says nothing", ShadowDialog.getLatestDialog());
        // RESULT_OK with null data shows the Feature Not Supported dialog instead.
        screen.onActivityResult(1, Activity.RESULT_OK, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Feature Not Supported",
                ((android.widget.TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
    }

    @Test
    public void aVideoPickedFromAProviderIsCopiedFromItsStreamAndAFailedCopyIsNotSet() throws Exception {
        BtsHomeScreen screen = Robolectric.buildActivity(BtsHomeScreen.class).setup().get();
        shadowOf(screen).getNextStartedActivity();
        Uri picked = Uri.parse("content://media/external/video/media/7");
        // The shadow content resolver serves these bytes for the content URI, so the copy must
        // read the stream because there is no file path.
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream("a video".getBytes()));
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("a video", new String(Files.readAllBytes(new File(screen.getFilesDir(), "file.mp4").toPath())));
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, shadowOf(screen).getNextStartedActivity().getAction());

        // Reading a file that does not exist makes the copy fail, and no chooser is started.
        screen.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File("/nonexistent/a.mp4"))));
        assertNull("no wallpaper from a copy that failed", shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void downloadsDocumentIdsGiveTheRawPathOrNull() {
        Context context = RuntimeEnvironment.getApplication();
        String authority = "com.android.providers.downloads.documents";
        ComponentName provider = new ComponentName("downloads", "DownloadsProvider");
        // Registering a provider with the downloads documents authority and the DocumentsProvider
        // interface filter lets DocumentsContract treat URIs under that authority as document
        // URIs.
        ProviderInfo info = shadowOf(context.getPackageManager()).addProviderIfNotPresent(provider);
        info.authority = authority;
        shadowOf(context.getPackageManager()).addOrUpdateProvider(info);
        shadowOf(context.getPackageManager()).addIntentFilterForProvider(provider, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        // For the document id raw:/storage/emulated/0/Download/a.mp4 the result is the text after
        // the raw: prefix, /storage/emulated/0/Download/a.mp4.
        assertEquals("/storage/emulated/0/Download/a.mp4", BtsHomeScreen.getFilePathFromUri(context,
                DocumentsContract.buildDocumentUri(authority, "raw:/storage/emulated/0/Download/a.mp4")));
        // A non-raw id such as msf:12 yields null.
        assertNull(BtsHomeScreen.getFilePathFromUri(context, DocumentsContract.buildDocumentUri(authority, "msf:12")));
    }

    /**
     * Builds the service, stores the sound flag under change_sound/isenabled, writes the video to
     * the path the engine reads, then creates the engine and checks it started looped playback of
     * that path.
     */
    private ShadowMediaPlayer play(boolean sound) throws Exception {
        ServiceVideoWall service = Robolectric.buildService(ServiceVideoWall.class).create().get();
        service.getSharedPreferences("change_sound", Context.MODE_PRIVATE).edit().putBoolean("isenabled", sound).commit();
        String path = service.getFilesDir() + "/file.mp4";
        Files.write(new File(path).toPath(), "a video".getBytes());
        // The shadow player needs media info registered for a data source before it can play it;
        // here the duration is 1000 ms with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        ServiceVideoWall.VideoEngine engine = (ServiceVideoWall.VideoEngine) service.onCreateEngine();
        // Creating the surface is what makes the engine set up and start its player.
        engine.onSurfaceCreated(new ShadowSurfaceView.FakeSurfaceHolder());
        ShadowMediaPlayer player = shadowOf(engine.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertTrue(engine.mediaPlayer.isLooping());
        return player;
    }

    @Test
    public void theEnginePlaysTheCopiedVideoLoopedWithSoundPerThePreference() throws Exception {
        // With sound off the left volume is 0, and with it on it is 1.
        assertEquals(0f, play(false).getLeftVolume(), 0f);
        assertEquals(1f, play(true).getLeftVolume(), 0f);
    }
}
