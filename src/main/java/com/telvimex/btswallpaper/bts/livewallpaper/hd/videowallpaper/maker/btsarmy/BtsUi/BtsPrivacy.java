package com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import app.ads.b_2;
import app.ads.q_2;

/**
 * Privacy policy screen with a toolbar whose navigation button is wired to a handler.
 */
public class BtsPrivacy extends q_2 {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bts_privacy);
        Toolbar toolbar = findViewById(R.id.toolbar_policy);
        n(toolbar);
        toolbar.setNavigationOnClickListener(new b_2(9, this));
    }

}
