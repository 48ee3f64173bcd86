/*
 * Shows the privacy policy layout with its toolbar as the action bar, and wires the toolbar's
 * navigation button to NavigationClickListener(9, this).
 */
package com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import androidx.appcompat.app.AppCompatActivity;

import base.NavigationClickListener;

public class BtsPrivacy extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bts_privacy);
        Toolbar toolbar = findViewById(R.id.toolbar_policy);
        setSupportActionBar(toolbar);
        // Must run after setSupportActionBar, because the action bar setup can replace the
        // navigation click listener.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(9, this));
    }

}
