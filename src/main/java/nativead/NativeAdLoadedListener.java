/*
 * Fills a native ad page once its ad has loaded: the ad goes into the adapter's nativeAd field,
 * and its headline and body are written into the page's two text views.
 */
package nativead;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import app.wallpaper.ui.PreviewPagerAdapter;

/**
 * Fills a native ad page with the loaded ad, and keeps the ad in the adapter.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final PreviewPagerAdapter adapter;
    public final View layout;

    public NativeAdLoadedListener(PreviewPagerAdapter adapter, View layout) {
        this.adapter = adapter;
        this.layout = layout;
    }

    @Override
    public void onNativeAdLoaded(NativeAd ad) {
        // Storing the ad on the adapter keeps a reference to it beyond this callback.
        adapter.nativeAd = ad;
        ((TextView) layout.findViewById(R.id.native_headline)).setText(ad.getHeadline());
        ((TextView) layout.findViewById(R.id.native_body)).setText(ad.getBody());
    }
}
