/*
 * Runs the app's main screen: it sets up the toolbar, an optional banner ad, a navigation drawer
 * and a tabbed pager, asks for media-read permissions, and checks for app updates both at creation
 * and on every resume. Back presses are handled in layers: first the drawer, then the pager, then
 * the exit dialog. The drawer's gallery item opens a system video picker. Its result is copied
 * into the app's private files directory as file.mp4 before ServiceVideoWall.applyWallpaper is
 * called, so the wallpaper step only runs after the copy succeeds. The static helpers turn a
 * picked Uri into a file path and copy a file or stream to a destination.
 */
package com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi;

import ads.AdManager;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.ServiceVideoWall;

import app.wallpaper.ui.AppUpdateListener;
import app.wallpaper.ui.DeferredAction;
import app.wallpaper.ui.DialogClickListener;
import app.wallpaper.ui.PagerFragmentAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

public class BtsHomeScreen extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    public static final int DEFAULT_VALUE = 0;
    /** Request code of the in-app update flow. */
    public static final int requestCode = 1001;
    /**
     * Assigned in onCreate; onBackPressed and onNavigationItemSelected rely on it having been
     * found.
     */
    public DrawerLayout drawerLayout;
    /**
     * Stays null unless ads are enabled and not suppressed, which is why every lifecycle method
     * checks it before forwarding pause, resume or destroy.
     */
    public AdView bannerAd;
    /**
     * Shared with onBackPressed, which uses the current page to decide whether back returns to tab
     * 0 or shows the exit dialog.
     */
    public ViewPager viewPager;
    /**
     * Icon order matches tab positions 0 to 3 as assigned in onCreate.
     */
    public final int[] tabIcons = new int[]{R.drawable.vec_video, R.drawable.vec_4k, R.drawable.vec_category, R.drawable.vec_saved};
    /**
     * Null until onCreate creates it; onResume checks for null before querying update info.
     */
    public AppUpdateManager appUpdateManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bts_home_screen);
        //init
        Toolbar toolbar = findViewById(R.id.toolbar_bts);
        setSupportActionBar(toolbar);
        //init banner ads
        if (AdManager.adsEnabled && !AdManager.adsSuppressed) {
            LinearLayout bannerContainer = findViewById(R.id.bannerContainer);
            bannerAd = AdManager.loadBanner(this, bannerContainer);
        }
        //drawer layout
        drawerLayout = findViewById(R.id.bts_drawer);
        NavigationView navigationView = findViewById(R.id.bts_Navigation);
       navigationView.setNavigationItemSelectedListener(this);
        //navigation Toggle
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.toggle_open, R.string.toggle_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // sync the toggle indicator with the current state of the start drawer
        actionBarDrawerToggle.syncState();
        //tab layout and view pager
        TabLayout tabLayout;
        tabLayout = findViewById(R.id.bts_tab_layout);
        viewPager = findViewById(R.id.bts_pager);
        // ViewPager keeps pages within this distance of the current one, so with four tabs no page
        // is ever torn down when switching tabs.
        viewPager.setOffscreenPageLimit(4);
        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // getTabAt returns null for a missing position, and the catch swallows the resulting
        // exception, so an adapter with fewer pages only loses the remaining icons.
        try {
            tabLayout.getTabAt(0).setIcon(tabIcons[0]);
            tabLayout.getTabAt(1).setIcon(tabIcons[1]);
            tabLayout.getTabAt(2).setIcon(tabIcons[2]);
            tabLayout.getTabAt(3).setIcon(tabIcons[3]);
        } catch (Exception ignore) {
        }
        //set request
        int sdkInt = Build.VERSION.SDK_INT;
        // From Android 13 only READ_MEDIA_VIDEO is requested, and it is requested on every launch
        // without a prior check. Below that, the legacy pair is requested only when neither is
        // granted (0 is PERMISSION_GRANTED), and only from M, where runtime permissions begin.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 1);
        } else if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != 0 && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            if (sdkInt >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(BtsHomeScreen.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
        // The application context is used so the manager does not hold on to this activity.
        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // The update query is asynchronous; the listener built with 0 here receives the result,
        // while onResume builds one with 1.
        Task<AppUpdateInfo> updateInfoTask = appUpdateManager.getAppUpdateInfo();
        AppUpdateListener updateListener = new AppUpdateListener(this, 0);
        updateInfoTask.addOnSuccessListener(updateListener);
        // An interstitial is only loaded when AdManager has none cached, so recreating this screen
        // does not load another.
        if (AdManager.interstitialAd == null) {
            AdManager.loadAds(this);
        }
    }

    @Override
    public final void onBackPressed() {
        // Order matters here: an open drawer consumes the press first, then a non-first tab jumps
        // back to tab 0, and only on tab 0 is the exit dialog offered.
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawers();
                return;
            }
        }
        if (this.viewPager != null && this.viewPager.getCurrentItem() != 0) {
            this.viewPager.setCurrentItem(0);
        } else {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                @SuppressLint("InflateParams") LayoutInflater inflater = LayoutInflater.from(this);
                @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_bts_exit,
                        null);
                builder.setView(dialogView);
                builder.setCancelable(true);
                AlertDialog dialog = builder.create();
                dialog.show();
                // The three buttons share one listener class, told apart by 0, 1 and 2. They are
                // wired after show(), and any failure building the dialog is swallowed, so that
                // back press then does nothing.
                dialogView.findViewById(R.id.btn_close).setOnClickListener(new DialogClickListener(this, dialog, 0));
                dialogView.findViewById(R.id.btn_yes).setOnClickListener(new DialogClickListener(this, dialog, 1));
                dialogView.findViewById(R.id.btn_rate_us).setOnClickListener(new DialogClickListener(this, dialog, 2));
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Returns an absolute path, or null when the Uri cannot be mapped. Example: document id
     * "primary:Movies/a.mp4" gives the external storage directory plus "/Movies/a.mp4", while ids
     * on other volumes give null.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Check if the Uri authority is ExternalStorageProvider
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                // Handle non-primary volumes if needed
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Check if the Uri authority is DownloadsProvider
                String id = DocumentsContract.getDocumentId(uri);
                // Besides numeric ids there are "raw:" and a path, and "msf:" and a media id that
                // this lookup cannot use.
                if (id.startsWith("raw:")) return id.substring(4);
                // Example: "raw:/storage/x.mp4" returns "/storage/x.mp4" above, "msf:12" returns
                // null here, and "42" is looked up as public_downloads/42.
                if (!TextUtils.isDigitsOnly(id)) return null;
                Uri downloadUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                filePath = getDataColumn(context, downloadUri, null, null); // Obtain the file path from the content URI
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Check if the Uri authority is MediaProvider
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];

                // Example: "video:57" queries the video table with _id=57; the part after the
                // colon becomes the selection argument.
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String selection = "_id=?"; // Selection criteria for the content URI
                String[] selectionArgs = new String[]{split[1]}; // Arguments to pass for selection criteria
                filePath = getDataColumn(context, contentUri, selection, selectionArgs); // Obtain the file path from the content URI

            } else {
                filePath = null;
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // If the scheme is content, handle it using content resolver
            filePath = getDataColumn(context, uri, null, null); // Obtain the file path from the content URI
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // If the scheme is file, directly return the file path
            filePath = uri.getPath();
        } else {
            filePath = null; // Unsupported scheme
        }
        return filePath;
    }

    /**
     * Reads only the DATA column ("_data"), which the image, video and audio tables share, and
     * returns the first row's value. An empty result or a null cursor yields null. The finally
     * block closes the cursor even when getColumnIndexOrThrow throws.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.Images.Media.DATA;
        String[] projection = {column};
        String filePath = null;

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndexOrThrow(column);
                filePath = cursor.getString(columnIndex);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Copies the whole source into destination, overwriting it; a failed copy throws, so the
     * caller sets no wallpaper from it.
     */
    public static void copyFile(File source, File destination) throws IOException {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;

        try {
            inputStream = new FileInputStream(source);
            outputStream = new FileOutputStream(destination);
            inputChannel = inputStream.getChannel();
            outputChannel = outputStream.getChannel();

            // Transfers from position 0 for the source's current size in a single call.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        } catch (IOException e) {
            e.printStackTrace();
            // The error is printed and rethrown, so onActivityResult skips applyWallpaper. Errors
            // while closing are only printed.
            throw e;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (inputChannel != null) {
                    inputChannel.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the whole stream into destination, overwriting it, and closes the stream.
     */
    public static void copyFile(InputStream source, File destination) throws IOException {
        // Try-with-resources closes both the caller's stream and the output, even when a read or
        // write throws.
        try (InputStream inputStream = source; FileOutputStream outputStream = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                // Only the bytes actually read are written, because the last chunk is usually
                // partial: 10000 bytes go out as 8192, then 1808.
                outputStream.write(buffer, 0, read);
            }
        }
    }

    /**
     * The result comes back through onActivityResult, which does not look at the request code. If
     * no app can handle the intent, or starting it throws, nothing happens.
     */
    public final void openVideoPicker() {
        try {
            Intent intent = new Intent();
            intent.setType("video/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);

            // Check if an activity can handle the intent
            if (intent.resolveActivity(getPackageManager()) != null) {
                // Start the activity
                startActivityForResult(intent, 1);
            }
        } catch (Exception ignore) {
        }
    }

    public final void openPlayStore() {
        String appPackageName = getPackageName();
        // Points at this app's own store listing, built from its package name; the intent is
        // dropped when no app can open it.
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Check if an activity can handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Example: RESULT_OK with a null intent skips this branch and falls to the else-if, so the
        // unsupported dialog appears; RESULT_CANCELED shows nothing.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null && "file".equalsIgnoreCase(uri.getScheme())) {
                try {
                    // For a file Uri, getFilePathFromUri returns uri.getPath(), so the
                    // channel-based copy reads the file directly.
                    File sourceFile = new File(getFilePathFromUri(this, uri));
                    File destinationFile = new File(this.getFilesDir() + "/" + "file.mp4");
                    copyFile(sourceFile, destinationFile);
                    ServiceVideoWall.applyWallpaper(this);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // A provider's video is read through its stream: under scoped storage its file
                    // path may be missing or unreadable.
                    InputStream sourceStream = getContentResolver().openInputStream(uri);
                    // Both branches write the same destination, so each new pick replaces the
                    // previous video.
                    File destinationFile = new File(this.getFilesDir() + "/" + "file.mp4");
                    copyFile(sourceStream, destinationFile);
                    ServiceVideoWall.applyWallpaper(this);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (resultCode != Activity.RESULT_CANCELED) {
            // A cancelled pick is the user's choice and needs no dialog.
            showUnsupportedDialog();
        }

    }

    /**
     * Drawer items: a video from the gallery as live wallpaper (after the interstitial when one is
     * due), the store page, the privacy policy.
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_video_gallery) {
            // When showDueInterstitial returns true, opening the picker is left to the
            // DeferredAction it was given; when it returns false, the picker opens right away.
            if (!AdManager.showDueInterstitial(this, new DeferredAction(3, this))) {
                openVideoPicker();
            }
        } else if (id == R.id.nav_rate_us) {
            openPlayStore();
        } else if (id == R.id.nav_privacy) {
            startActivity(new Intent(this, BtsPrivacy.class));
        }
        // Every item closes the drawer, and returning true marks it as selected.
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Shown from onActivityResult for any non-cancel result that carries no data or an unexpected
     * result code.
     */
    public final void showUnsupportedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Feature Not Supported");
        builder.setMessage("Your device does not support video Wallpaper.");
        builder.setPositiveButton("Ok", (dialogInterface, which) -> dialogInterface.dismiss());
        builder.create();
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bannerAd != null)
            bannerAd.destroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null)
            bannerAd.resume();
        // Update info is fetched again on each return to this screen, with the listener built with
        // 1.
        if (this.appUpdateManager != null) {
            Task<AppUpdateInfo> updateInfoTask = this.appUpdateManager.getAppUpdateInfo();
            AppUpdateListener updateListener = new AppUpdateListener(this, 1);
            updateInfoTask.addOnSuccessListener(updateListener);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null)
            bannerAd.pause();
    }
}
