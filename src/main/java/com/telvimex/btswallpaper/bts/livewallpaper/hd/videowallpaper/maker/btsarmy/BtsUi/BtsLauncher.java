package com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi;

import a4.h2_2;
import a4.i2_2;
import a4.j2_2;
import a4.r_2;
import a4.w2_2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import c4.i0_2;

import com.google.android.gms.internal.ads.dl;
import com.google.android.gms.internal.ads.mf;
import com.google.android.gms.internal.ads.ne;
import com.google.android.gms.internal.ads.sr;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.BTSApplicationClass;

import d4.a_2;

import app.ads.q_2;
import app.ads.z_2;

import q6.h_2;

import t3.i_2;
import t3.p_2;

import app.wallpaper.ui.Marker;
import app.wallpaper.ui.LaunchTask;

import z6.f_2;

/**
 * Launch screen that starts the mobile ads SDK and then moves on, either after an ads config call
 * or after a delay when offline.
 */
public class BtsLauncher extends q_2 {
    public boolean firstRun = true;
    public i_2 bannerAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bts_launcher);
        h_2.f(this);
        // initialize the mobile ads sdk
        Marker initCompleteListener = new Marker();
        j2_2 settingManager = j2_2.c();
        boolean startInit = false;
        // Under the lock, only the first caller starts initialization; callers during it queue
        // their listener, and a call after it is done takes the else path.
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initCompleteListener);
            } else if (!settingManager.d) {
                settingManager.c = true;
                settingManager.b.add(initCompleteListener);
                startInit = true;
            } else {
                settingManager.b();
            }
        }
        // The heavy setup runs outside the first lock so later callers only wait to register their
        // listener.
        if (startInit) {
            synchronized (settingManager.e) {
                try {
                    settingManager.a(this);
                    settingManager.f.m2(new i2_2(settingManager));
                    settingManager.f.R1(new dl());
                    p_2 requestConfiguration = settingManager.g;
                    // -1 means a field is unset; a configuration is sent only when at least one
                    // field has a value.
                    if (requestConfiguration.a != -1 || requestConfiguration.b != -1) {
                        try {
                            settingManager.f.q3(new w2_2(requestConfiguration));
                        } catch (RemoteException e) {
                            i0_2.h("Unable to set request configuration parcel.", e);
                        }
                    }
                } catch (RemoteException e) {
                    i0_2.k("MobileAdsSettingManager initialization failed", e);
                }
                ne.a(this);
                // Initialization runs on one of two background executors when the flags allow,
                // otherwise right here on the calling thread.
                if ((Boolean) mf.a.m() && (Boolean) r_2.d.c.a(ne.g9)) {
                    i0_2.e("Initializing on bg thread");
                    sr.a.execute(new h2_2(settingManager, this, 0));
                } else if ((Boolean) mf.b.m() && (Boolean) r_2.d.c.a(ne.g9)) {
                    sr.b.execute(new h2_2(settingManager, this, 1));
                } else {
                    i0_2.e("Initializing on calling thread");
                    settingManager.e(this);
                }
            }
        }
        boolean connected;
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        // No network means the config call is skipped and a launch task runs after a 4000 ms
        // delay.
        connected = activeNetwork != null && activeNetwork.isConnected();
        if (connected) {
            f_2.a().b("SquareAppsAds").d(new z_2(18, this));
        } else {
            Handler handler = new Handler();
            handler.postDelayed(new LaunchTask(this, 0), 4000);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (bannerAd != null)
            bannerAd.a();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (bannerAd != null)
            bannerAd.c();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (bannerAd != null)
            bannerAd.d();
    }

    public BTSApplicationClass application;
    public a_2 initListener;
}
