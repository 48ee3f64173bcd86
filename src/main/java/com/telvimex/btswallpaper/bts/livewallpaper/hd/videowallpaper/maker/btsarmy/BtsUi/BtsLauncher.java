/*
 * Launch screen that initializes Firebase and the mobile ads SDK, then checks connectivity and
 * records the result in AdManager.adsEnabled, which later screens read. When online, it reads the
 * "SquareAppsAds" database node once and hands the snapshot to CompositeAdapter(18, this). When
 * offline, it posts LaunchTask(this, 0) to run after four seconds.
 */
package com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.BTSApplicationClass;

import ads.AdManager;
import app.ads.CompositeAdapter;
import app.wallpaper.ui.Marker;
import app.wallpaper.ui.LaunchTask;

public class BtsLauncher extends AppCompatActivity {
    public boolean firstRun = true;
    public AdView bannerAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bts_launcher);
        FirebaseApp.initializeApp(this);
        // initialize the mobile ads sdk
        Marker initCompleteListener = new Marker();
        MobileAds.initialize(this, initCompleteListener);
        boolean connected;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        connected = activeNetwork != null && activeNetwork.isConnected();
        // The other screens read this result as the network flag.
        AdManager.adsEnabled = connected;
        if (connected) {
            // A single-value listener receives the node's data once and is then removed, so later
            // database changes do not reach it.
            FirebaseDatabase.getInstance().getReference("SquareAppsAds").addListenerForSingleValueEvent(new CompositeAdapter(18, this));
        } else {
            Handler handler = new Handler();
            // The no-argument Handler posts to the looper of the current thread, here the main
            // thread, and runs after 4000 ms.
            handler.postDelayed(new LaunchTask(this, 0), 4000);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The banner is forwarded lifecycle calls only when one has been assigned.
        if (bannerAd != null)
            bannerAd.destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null)
            bannerAd.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null)
            bannerAd.resume();
    }

    public BTSApplicationClass application;
    public InterstitialAd interstitialAd;
}
