package com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils;

import android.app.Application;

import app.wallpaper.openad.AppOpenManager;

/**
 * The application: keeps itself and the app-open ad manager for the launcher.
 */
public class BTSApplicationClass extends Application {
    public static BTSApplicationClass instance;
    public static AppOpenManager appOpenManager;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // instance is set first, and the manager starts its first ad load here, before any
        // activity.
        appOpenManager = new AppOpenManager(this);
    }
}
