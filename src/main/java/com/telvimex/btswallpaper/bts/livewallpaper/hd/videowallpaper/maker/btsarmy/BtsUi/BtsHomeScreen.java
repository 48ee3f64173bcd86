package com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi;

import a0.p_2;

import ads.AdsManager;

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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.o4_2;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import b0.g_2;

import com.google.android.gms.internal.ads.sm0;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.ServiceVideoWall;

import app.ads.c_2;
import app.ads.f_2;
import app.ads.j_2;
import app.ads.n_2;
import app.ads.q_2;

import app.wallpaper.ui.AppUpdateListener;
import app.wallpaper.ui.DialogClickListener;
import app.wallpaper.ui.PagerFragmentAdapter;

import e6.b_2;
import e6.e_2;

import j6.o_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import o6.d_2;

import t3.i_2;

import u5.a_2;

/**
 * Home screen holding the navigation drawer, the four-tab pager, banner ads, the update check and
 * the video picker that sets the live wallpaper.
 */
public class BtsHomeScreen extends q_2 implements a_2 {
    public static final int DEFAULT_VALUE = 0;
    public DrawerLayout drawerLayout;
    public i_2 bannerAd;
    public ViewPager viewPager;
    /**
     * Icons are applied by position, so their order must match the page order of
     * PagerFragmentAdapter.
     */
    public final int[] tabIcons = new int[]{R.drawable.vec_video, R.drawable.vec_4k, R.drawable.vec_category, R.drawable.vec_saved};
    public e_2 adLoader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bts_home_screen);
        //init
        Toolbar toolbar = findViewById(R.id.toolbar_bts);
        n(toolbar);
        //init banner ads
        if (AdsManager.adsEnabled && !AdsManager.adsSuppressed) {
            LinearLayout bannerContainer = findViewById(R.id.bannerContainer);
            bannerAd = AdsManager.loadBanner(this, bannerContainer);
        }
        //drawer layout
        drawerLayout = findViewById(R.id.bts_drawer);
        NavigationView navigationView = findViewById(R.id.bts_Navigation);
       navigationView.setNavigationItemSelectedListener(this);
        //navigation Toggle
        f_2 actionBarDrawerToggle = new f_2(this, drawerLayout, toolbar);
        // The drawer's listener list is created lazily, so it must exist before the toggle is
        // added to it.
        if (drawerLayout.M == null) {
            drawerLayout.M = new ArrayList<>();
        }
        drawerLayout.M.add(actionBarDrawerToggle);
        // sync the toggle indicator with the current state of the start drawer
        DrawerLayout toggleDrawer = actionBarDrawerToggle.b;
        // 8388611 is Gravity.START; the toggle's arrow starts fully open (1.0) when the start
        // drawer is already open, else closed (0.0).
        View startDrawer = toggleDrawer.e(8388611);
        actionBarDrawerToggle.a((startDrawer != null && DrawerLayout.n(startDrawer)) ? 1.0F : 0.0F);
        View currentDrawer = toggleDrawer.e(8388611);
        // The accessibility description follows the same open or closed state that the indicator
        // was just set to.
        int descriptionRes = (currentDrawer != null && DrawerLayout.n(currentDrawer))
                ? actionBarDrawerToggle.e : actionBarDrawerToggle.d;
        c_2 toggleDelegate = actionBarDrawerToggle.a;
        // The warning is logged at most once, because the flag is set right after the first time.
        if (!actionBarDrawerToggle.f && !toggleDelegate.i()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.f = true;
        }
        toggleDelegate.j(actionBarDrawerToggle.c, descriptionRes);
        //tab layout and view pager
        TabLayout tabLayout;
        tabLayout = findViewById(R.id.bts_tab_layout);
        viewPager = findViewById(R.id.bts_pager);
        // A limit of 4 keeps every tab page alive, so switching tabs never recreates a fragment.
        viewPager.setOffscreenPageLimit(4);
        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Tab lookups can return null if the adapter has fewer pages than icons; any failure just
        // leaves the tabs without icons.
        try {
            tabLayout.e(0).a(tabIcons[0]);
            tabLayout.e(1).a(tabIcons[1]);
            tabLayout.e(2).a(tabIcons[2]);
            tabLayout.e(3).a(tabIcons[3]);
        } catch (Exception ignore) {
        }
        //set request
        int SDK_INT = Build.VERSION.SDK_INT;
        // On API 33 and up only READ_MEDIA_VIDEO is requested; older versions ask for storage
        // access only when both storage permissions are missing.
        if (SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            a0.f_2.c(this, new String[]{Manifest.permission.READ_MEDIA_VIDEO}, 1);
        } else if (g_2.a(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != 0 && g_2.a(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != 0) {
            if (SDK_INT >= Build.VERSION_CODES.M) {
                a0.f_2.c(BtsHomeScreen.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        }
        o4_2 updateComponent;
        // Lazily builds one shared update component, guarded by the class lock so concurrent
        // callers get the same instance.
        synchronized (b_2.class) {
            if (b_2.a == null) {
                Context applicationContext = getApplicationContext();
                // The application context is preferred so the shared instance does not hold on to
                // this activity.
                b_2.a = new o4_2(new e6.g_2(applicationContext == null ? this : applicationContext));
            }
            updateComponent = b_2.a;
        }
        adLoader = (e_2) ((o_2) updateComponent.z).a();
        p_2 updateInfoTask = adLoader.a();
        AppUpdateListener updateListener = new AppUpdateListener(this, 0);
        ((g5.o_2) updateInfoTask.v).b(new o6.e_2(d_2.a, updateListener));
        updateInfoTask.i();
        // Only loads an ad when none is cached, so reopening the screen does not load twice.
        if (AdsManager.cachedAd == null) {
            AdsManager.loadAd(this);
        }
    }

    /**
     * Back closes an open drawer first, then goes back to the first tab, and only on the first tab
     * shows the exit dialog.
     */
    @Override
    public final void onBackPressed() {
        if (drawerLayout != null) {
            View startDrawer = drawerLayout.e(8388611);
            if (startDrawer != null && DrawerLayout.n(startDrawer)) {
                drawerLayout.c();
                return;
            }
        }
        if (this.viewPager != null && this.viewPager.getCurrentItem() != 0) {
            this.viewPager.setCurrentItem(0);
        } else {
            try {
                sm0 builder = new sm0(this);
                @SuppressLint("InflateParams") LayoutInflater inflater = LayoutInflater.from(this);
                @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.dialog_bts_exit,
                        null);
                ((j_2) builder.v).o = dialogView;
                ((j_2) builder.v).k = true;
                n_2 dialog = builder.j();
                dialog.show();
                dialogView.findViewById(R.id.btn_close).setOnClickListener(new DialogClickListener(this, dialog, 0));
                dialogView.findViewById(R.id.btn_yes).setOnClickListener(new DialogClickListener(this, dialog, 1));
                dialogView.findViewById(R.id.btn_rate_us).setOnClickListener(new DialogClickListener(this, dialog, 2));
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * Turns a picked Uri into a file system path, or returns null for providers, volumes or
     * schemes it does not handle.
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        Uri contentUri = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Check if the Uri authority is ExternalStorageProvider
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                // Document ids have the form "type:id", e.g. "primary:Movies/a.mp4" gives the path
                // below the external storage root.
                String[] split = docId.split(":");
                String type = split[0];

                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                // Handle non-primary volumes if needed
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // Check if the Uri authority is DownloadsProvider
                String id = DocumentsContract.getDocumentId(uri);
                Uri contentUri1 = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                filePath = getDataColumn(context, contentUri1, null, null); // Obtain the file path from the content URI
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Check if the Uri authority is MediaProvider
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];

                // Any other media type leaves contentUri null, and that null is passed on to the
                // query.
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
     * Reads the DATA column of the first matching row; returns null when the query yields no
     * cursor or no rows.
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
     * Copies the whole source into destination, overwriting it; I/O errors are only printed, so
     * the caller cannot tell a copy failed.
     */
    public static void copyFile(File source, File destination) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;

        try {
            inputStream = new FileInputStream(source);
            outputStream = new FileOutputStream(destination);
            inputChannel = inputStream.getChannel();
            outputChannel = outputStream.getChannel();

            // A single transferTo call is relied on to move the full size of the source.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        } catch (IOException e) {
            e.printStackTrace();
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

    /**
     * Opens this app's store page, doing nothing if no app can handle the link.
     */
    public final void openPlayStore() {
        String appPackageName = getPackageName();
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Check if an activity can handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    /**
     * Copies the chosen video to the fixed name file.mp4 in private storage, then starts the video
     * wallpaper from it.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null && "file".equalsIgnoreCase(uri.getScheme())) {
                try {
                    // A null path makes new File throw, which the catch only prints, so no
                    // wallpaper is set.
                    File sourceFile = new File(getFilePathFromUri(this, uri));
                    File destinationFile = new File(this.getFilesDir() + "/" + "file.mp4");
                    copyFile(sourceFile, destinationFile);
                    ServiceVideoWall.a(this);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    File sourceFile = new File(getFilePathFromUri(this, uri));
                    File destinationFile = new File(this.getFilesDir() + "/" + "file.mp4");
                    copyFile(sourceFile, destinationFile);
                    ServiceVideoWall.a(this);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            showUnsupportedDialog();
        }

    }

    public final void showUnsupportedDialog() {
        sm0 builder = new sm0(this);
        builder.o("Feature Not Supported");
        builder.m("Your device does not support video Wallpaper.");
        builder.n("Ok", new c4.f_2(3, this));
        builder.j();
        n_2 dialog = builder.j();
        dialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bannerAd != null)
            bannerAd.a();
    }

    /**
     * The update check runs again on every resume, with listener mode 1 instead of the mode 0 used
     * in onCreate.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null)
            bannerAd.d();
        if (this.adLoader != null) {
            p_2 updateInfoTask = this.adLoader.a();
            AppUpdateListener updateListener = new AppUpdateListener(this, 1);
            ((g5.o_2) updateInfoTask.v).b(new o6.e_2(d_2.a, updateListener));
            updateInfoTask.i();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null)
            bannerAd.c();
    }
}
