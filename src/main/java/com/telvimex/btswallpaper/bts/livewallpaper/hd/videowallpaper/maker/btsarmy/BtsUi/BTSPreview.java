/*
 * Shows a pager of wallpaper items passed in the intent extras and lets the user preview,
 * download, share or set one. onCreate reads the extras (video flag, clicked position, name, saved
 * flag, item list), shows either the download layout or the other-button layout by the saved flag,
 * wires numbered PreviewButtonListener instances and loads a banner when the AdManager flags
 * allow. showPreview swaps the pager for a full-size view of the item at clickedPosition: a
 * VideoView fed from the item link or from a local file found by findSavedFile, or an ImageView
 * loaded through Glide. downloadWallpaper shows the blocking dialog and hands the current link to
 * PreviewLoadTask. The lifecycle methods resume, pause and destroy the banner and dismiss the
 * dialog.
 */
package com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.AdManager;
import app.ads2.PreviewLoadTask;
import listeners.ReviewCompleteListener;
import model.WallpaperItem;
import app.wallpaper.ui.PreviewImageListener;
import app.wallpaper.ui.PreviewImageTarget;
import app.wallpaper.ui.PreviewPageListener;
import app.wallpaper.ui.VideoPreparedListener;
import app.wallpaper.ui.PreviewPagerAdapter;
import app.wallpaper.ui.PreviewButtonListener;

import com.av.smoothviewpager.Smoolider.SmoothViewpager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class BTSPreview extends AppCompatActivity {




    /**
     * Taken from the isSaved extra; it picks which button layout onCreate shows, and in
     * showPreview it makes a video item's link go straight to setVideoPath with no local file
     * lookup.
     */
    public boolean isSaved = false;

    public ImageView wallpaperPreview;
    public VideoView videoPreview;
    /**
     * Written only by findSavedFile when it finds a match; showPreview reads it right after a
     * successful lookup, so it must not be read after a failed one.
     */
    public String savedFilePath = "";
    public boolean isVideoWallpaper = false;
    /**
     * Index into wallpaperList used by showPreview and downloadWallpaper; Bundle.getInt gives 0
     * when the extra is missing, and it must be a valid index before either method runs.
     */
    public int clickedPosition;
    public String selectedName;
    /**
     * Starts as an empty list, but getParcelableArrayList returns null when the extra is absent,
     * so after onCreate it can be null whenever extras were present.
     */
    public ArrayList<WallpaperItem> wallpaperList;

    public Toolbar toolbar;
    public LinearLayout contentLayout, otherButtonLayout;
    public RelativeLayout downloadLayout;

    public FirebaseAnalytics firebaseAnalytics;
    public ProgressBar appProgressBar;

    public SmoothViewpager viewPager;
    public final static int DEFAULT_INDEX = 0;

    /**
     * Built with the activity instance when the object is constructed, before onCreate has found
     * any views.
     */
    public final PreviewImageTarget imageTarget = new PreviewImageTarget(this);

    public AdView bannerAd;

    // Logs the analytics event under the item name
    public static void logWallpaperEvent(BTSPreview preview, String itemId, String name) {
        // Precondition: preview.firebaseAnalytics is assigned only in onCreate, so this must not
        // run before onCreate has reached that line.
        Bundle bundle = new Bundle();
        bundle.putString("item_id", itemId);
        bundle.putString("item_name", name);
        bundle.putString("content_type", "image");
        // The event is logged under the item name rather than a fixed event name.
        preview.firebaseAnalytics.logEvent(name, bundle);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null) {
            bannerAd.resume();
        }

        Context context = getApplicationContext();
        if (context == null) {
            // Fallback to using "this" if context is null
            context = BTSPreview.this;
        }
        // Request the in-app review flow
        ReviewManager reviewClient = ReviewManagerFactory.create(context);
        Task<ReviewInfo> request = reviewClient.requestReviewFlow();
        // The listener handles both outcomes: it launches the flow only when one is granted.
        request.addOnCompleteListener(new ReviewCompleteListener(BTSPreview.this, reviewClient));
    }

    @Override
    public final void onPause() {
        super.onPause();


        if (bannerAd != null) {
            bannerAd.pause();
        }

    }




    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // Dismissing here keeps a dialog that is still showing from outliving its activity window.
        if (downloadDialog != null)
            downloadDialog.dismiss();
    }

    /**
     * Built non-cancelable in onCreate and shown by downloadWallpaper; the only dismissal in this
     * class is in onDestroy.
     */
    public ProgressDialog downloadDialog;

    public File downloadedFile;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        toolbar = (Toolbar) findViewById(R.id.toolbar_preview);

        setSupportActionBar(toolbar);
        // The same listener class serves five controls, told apart by the code passed in: 0 here
        // for navigation, then 1 to 4 for the download, share, set and close buttons.
        toolbar.setNavigationOnClickListener(new PreviewButtonListener(this, 0));

        downloadDialog = new ProgressDialog(this);
        downloadDialog.setMessage("Please wait...");
        downloadDialog.setTitle("Downloading Wallpaper");
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Non-cancelable, so the back key cannot hide the dialog while a download runs.
        downloadDialog.setCancelable(false);
        contentLayout = (LinearLayout) findViewById(R.id.relative_layout);
        otherButtonLayout = (LinearLayout) findViewById(R.id.other_btn_lay);
        wallpaperPreview = (ImageView) findViewById(R.id.wallpaer_preview);
        videoPreview = (VideoView) findViewById(R.id.video_preview);
        Button downloadWallpaper = (Button) findViewById(R.id.download_wallpaper);
        Button shareWallpaper = (Button) findViewById(R.id.share_wallpaper);
        Button setAsWallpaper = (Button) findViewById(R.id.set_as_wallpaper);
        downloadLayout = (RelativeLayout) findViewById(R.id.downLoad_lay);
        appProgressBar = (ProgressBar) findViewById(R.id.app_Progress);
        viewPager = (SmoothViewpager) findViewById(R.id.sandlab_slider);
        viewPager.setOnPageChangeListener(new PreviewPageListener(this));
        wallpaperList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Missing keys give false, 0 and null, so a bundle without them opens as a non-video,
            // unsaved item at index 0.
            isVideoWallpaper = bundle.getBoolean("isVideoWallpaper");
            clickedPosition = bundle.getInt("clickedPosition");
            selectedName = bundle.getString("name");
            isSaved = bundle.getBoolean("isSaved");
            wallpaperList = bundle.getParcelableArrayList("wallpaperList");

            // The two layouts are exclusive: exactly one of downloadLayout and otherButtonLayout
            // is visible after this block.
            if (isSaved) {
                downloadLayout.setVisibility(View.GONE);
                otherButtonLayout.setVisibility(View.VISIBLE);

            } else {
                downloadLayout.setVisibility(View.VISIBLE);
                otherButtonLayout.setVisibility(View.GONE);
            }

            // The adapter is attached only for a non-empty list; for example clickedPosition 3
            // with five items opens the pager on the fourth item, while an empty list leaves the
            // pager without an adapter.
            if (wallpaperList != null && wallpaperList.size() > 0) {
                PreviewPagerAdapter previewPagerAdapter = new PreviewPagerAdapter(BTSPreview.this, this, wallpaperList);
                viewPager.setAdapter(previewPagerAdapter);
                viewPager.setCurrentItem(clickedPosition);
            }
        }

        // Assigned after the pager adapter and page listener are attached; logWallpaperEvent
        // depends on this field being set.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);


        downloadWallpaper.setOnClickListener(new PreviewButtonListener(this, 1));

        shareWallpaper.setOnClickListener(new PreviewButtonListener(this, 2));
        setAsWallpaper.setOnClickListener(new PreviewButtonListener(this, 3));
        findViewById(R.id.btn_close_preview).setOnClickListener(new PreviewButtonListener(this, 4));

        // bannerAd stays null when offline or ads are blocked, which is why each lifecycle method
        // checks it for null.
        if (AdManager.adsEnabled && !AdManager.adsSuppressed) {
            bannerAd = AdManager.loadBanner(this, (LinearLayout) findViewById(R.id.bannerContainer));

        }

    }

    /**
     * Hides the toolbar and pager and shows the close button for the item at clickedPosition; the
     * progress bar is made visible here and nothing in this method hides it again, so that is left
     * to the prepared or image listener.
     */
    public static void showPreview(BTSPreview preview) {
        preview.toolbar.setVisibility(View.GONE);
        if (preview.isVideoWallpaper) {
            preview.appProgressBar.setVisibility(View.VISIBLE);
            preview.wallpaperPreview.setVisibility(View.GONE);
            preview.viewPager.setVisibility(View.GONE);
            preview.videoPreview.setVisibility(View.VISIBLE);
            preview.findViewById(R.id.relative_layout).setVisibility(View.GONE);
            preview.findViewById(R.id.btn_close_preview).setVisibility(View.VISIBLE);

            if (preview.isSaved) {

                // For saved items the link itself is treated as a local file path.
                preview.videoPreview.setVideoPath(preview.wallpaperList.get(preview.clickedPosition).link);
                preview.videoPreview.setOnPreparedListener(new VideoPreparedListener(0, preview));
            } else {
                // findSavedFile sets savedFilePath as a side effect, and the else branch below relies
                // on that.
                if (!preview.findSavedFile(preview.wallpaperList.get(preview.clickedPosition).name)) {
                    // No non-empty local copy was found, so the video streams from the link parsed
                    // as a URI.
                    Uri uriVideo = Uri.parse(preview.wallpaperList.get(preview.clickedPosition).link);
                    preview.videoPreview.setVideoURI(uriVideo);

                    preview.videoPreview.setOnPreparedListener(new VideoPreparedListener(0, preview));

                } else {
                    preview.videoPreview.setVideoPath(preview.savedFilePath);
                    preview.videoPreview.setOnPreparedListener(new VideoPreparedListener(0, preview));

                }

            }
        } else {
            preview.videoPreview.setVisibility(View.GONE);
            preview.wallpaperPreview.setVisibility(View.VISIBLE);
            preview.appProgressBar.setVisibility(View.VISIBLE);
            // DiskCacheStrategy.ALL keeps both the source and the transformed image on disk, so
            // reopening the same link can load without the network.
            Glide.with(preview).load(preview.wallpaperList.get(preview.clickedPosition).link)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new PreviewImageListener(preview))
                    .into(preview.wallpaperPreview);

            // With the drawing cache on, the rendered bitmap of the image view can be read back
            // from the view later.
            preview.wallpaperPreview.setDrawingCacheEnabled(true);

            preview.viewPager.setVisibility(View.GONE);
            preview.findViewById(R.id.relative_layout).setVisibility(View.GONE);
            preview.findViewById(R.id.btn_close_preview).setVisibility(View.VISIBLE);
        }
    }


    /**
     * Copies the whole of src into dest in a single transferTo call. A failed copy throws, so the
     * caller does not apply it.
     */
    public static void copyFile(File src, File dest) throws IOException {
        FileInputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        FileChannel fromChannel = null;
        FileChannel toChannel = null;

        try {
            // Opening dest with FileOutputStream creates it, or truncates it if it exists.
            fileInputStream = new FileInputStream(src);
            fileOutputStream = new FileOutputStream(dest);

            fromChannel = fileInputStream.getChannel();
            toChannel = fileOutputStream.getChannel();

            if (fromChannel != null) {
                fromChannel.transferTo(0, fromChannel.size(), toChannel);
            }
        } catch (IOException exception) {
            exception.printStackTrace();
            // The exception is printed and then rethrown, so callers still see every failure from
            // opening or transferring.
            throw exception;
        } finally {
            // Close errors are only printed, never thrown, so they cannot replace an exception
            // already leaving the try block.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
                if (fromChannel != null) {
                    fromChannel.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
                if (toChannel != null) {
                    toChannel.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
    }


    /**
     * Looks in internal storage for a non-empty download of the item called name (the name, digits,
     * and .mp4 or .jpg by the item's type), or a saved file called name. The first match in
     * listFiles order wins, and its absolute path goes into savedFilePath.
     */
    public final boolean findSavedFile(final String name) {
        // listFiles returns null when the directory cannot be listed, which is handled as no
        // match.
        final File savedFiles[] = getFilesDir().listFiles();
        if (savedFiles != null) {
            if (savedFiles.length > 0) {
                for (int i = 0; i <= (savedFiles.length - 1); i++) {
                    String filePath = savedFiles[i].getAbsolutePath();
                    // Empty files are skipped, so a zero-length file never counts as a saved copy.
                    if (savedFiles[i].length() > 0) {
                        if (filePath.endsWith(".mp4") || filePath.endsWith(".jpg")) {
                            // A download is named by PreviewLoadTask; the saved tab passes whole
                            // file names, which the equals check below finds.
                            if (savedFiles[i].getName().matches(Pattern.quote(name) + "\\d+\\." + (isVideoWallpaper ? "mp4" : "jpg"))) {
                                savedFilePath = filePath;
                                return true;

                            } else {
                                // This check is reached only for files ending in .mp4 or .jpg, so
                                // an exact name must include its extension, and unlike the regex
                                // it ignores isVideoWallpaper.
                                if (savedFiles[i].getName().equals(name)) {
                                    savedFilePath = filePath;
                                    return true;
                                }

                            }


                        }

                    }

                }
            }
        }

        return false;
    }
    public final void downloadWallpaper() {
        // The dialog is shown before the task starts so the user cannot act on the screen while
        // the current item's link downloads.
        if (downloadDialog != null)
            downloadDialog.show();
        new PreviewLoadTask(BTSPreview.this).execute(wallpaperList.get(clickedPosition).link);

    }


}
