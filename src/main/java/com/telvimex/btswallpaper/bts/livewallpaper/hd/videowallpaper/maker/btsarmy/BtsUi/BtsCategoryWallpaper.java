/*
 * Shows the wallpapers of one category, named by the btsCategory extra, in a three-column grid.
 * onCreate titles the toolbar with the category, loads a banner when the AdManager flags allow,
 * sets up the grid with a SpanSizeProvider and posts mPendingRunnable to run 200 ms later. The
 * lists, adapter, recycler view, animation view, progress bar and database reference are public
 * fields prepared here for the objects that receive this activity. The sound switch mirrors the
 * isenabled flag in the change_sound preferences: each toggle writes it, and onResume reads it
 * back.
 */
package com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdManager;
import base.NavigationClickListener;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import model.WallpaperItem;

import tasks.DelayedTask;

import app.wallpaper.ui.SpanSizeProvider;
import app.wallpaper.ui.WallpaperAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import java.util.ArrayList;

public class BtsCategoryWallpaper extends AppCompatActivity {
    public DatabaseReference databaseRef;
    public ArrayList<WallpaperItem> wallpaperList, filteredList;
    public WallpaperAdapter wallpaperAdapter;
    public RecyclerView recyclerView;
    public LottieAnimationView lottieAnimationView;
    public SwitchCompat switchCompat;
    public final static int DEFAULT_INDEX = 0;

    /**
     * Category from the btsCategory extra and used in the toolbar title; for example "Concert"
     * gives "Concert Wallpaper".
     */
    public String cat = "";
    public ProgressBar progressBar;

    /**
     * Created with this activity when the object is constructed; onCreate posts it once.
     */
    public final DelayedTask mPendingRunnable = new DelayedTask(2, this);


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.fragment_wallpaper);
        filteredList = new ArrayList<>();
        wallpaperList = new ArrayList<>();
        // Only the reference to the BTS_Wallpaper node is created here; no read starts in this
        // method.
        databaseRef = FirebaseDatabase.getInstance().getReference("BTS_Wallpaper");
        Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            cat = extras.getString("btsCategory");
        }
        Toolbar mToolbar = findViewById(R.id.toolbar_wallpaper);
        mToolbar.setVisibility(View.VISIBLE);
        mToolbar.setTitle(cat + " Wallpaper");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new NavigationClickListener(8, this));

        if (AdManager.adsEnabled && !AdManager.adsSuppressed) {
            LinearLayout bannerContainer = findViewById(R.id.bannerContainer);
            // Unlike the preview screen, the returned banner view is not kept, so it is never
            // paused, resumed or destroyed here.
            AdManager.loadBanner(this, bannerContainer);
        }

        recyclerView = findViewById(R.id.bts_recycler);
        ((CardView) findViewById(R.id.card_enable_sound)).setVisibility(View.GONE);
        lottieAnimationView = findViewById(R.id.no_internet);
        progressBar = findViewById(R.id.loadingBar);

        // Three columns per row; the SpanSizeProvider in mode 0 decides how many columns each
        // position takes.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 3);
        mLayoutManager.setSpanSizeLookup(new SpanSizeProvider(0, this));
        recyclerView.setLayoutManager(mLayoutManager);
        // A Handler created with no argument uses the calling thread's looper, here the main
        // thread, so the task runs on it about 200 ms after onCreate.
        new Handler().postDelayed(mPendingRunnable, 200);
        switchCompat = findViewById(R.id.switchEnableSound);

        SharedPreferences prefs = getSharedPreferences("change_sound", MODE_PRIVATE);
        // A preference that was never written reads as false, so the switch starts off.
        switchCompat.setChecked(prefs.getBoolean("isenabled", false));
        // Each toggle saves at once; apply commits to memory immediately and writes to disk in the
        // background.
        switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences pref = buttonView.getContext().getSharedPreferences("change_sound", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("isenabled", isChecked);
            editor.apply();

        });
    }
    @Override
    public final void onResume() {
        super.onResume();

        // Re-reading on resume picks up a change made on another screen that shares change_sound;
        // if setChecked changes the state, the listener fires and writes back the same value.
        if (switchCompat != null) {
            SharedPreferences prefs = getSharedPreferences("change_sound", MODE_PRIVATE);
            switchCompat.setChecked(prefs.getBoolean("isenabled", false));
        }
    }


}
