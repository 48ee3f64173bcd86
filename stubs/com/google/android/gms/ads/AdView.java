// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): loads answer on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A banner: once loaded it shows a plain labelled bar of its size. */
public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public boolean paused;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Loads a local text bar named after the unit id, where the SDK fetches a served ad.
     */
    public void loadAd(AdRequest request) {
        AdLoadCallback.deliver(new AdLoadCallback<TextView>() {
            @Override
            public void onAdLoaded(TextView banner) {
                removeAllViews();
                addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, adSize.height, getResources().getDisplayMetrics())));
            }
        }, banner());
    }

    private TextView banner() {
        TextView banner = new TextView(getContext());
        banner.setText("Ad: " + adUnitId);
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.rgb(255, 235, 59));
        banner.setTextColor(Color.BLACK);
        return banner;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        removeAllViews();
    }
}
