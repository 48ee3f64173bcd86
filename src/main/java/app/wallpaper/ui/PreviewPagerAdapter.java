/*
 * Pages the preview screen through its wallpaper list. An item whose link is "admob" becomes a
 * native ad page; every other item becomes an image page loaded by Glide, with a video or 4K
 * badge. The preview activity's isSaved and isVideoWallpaper flags choose the badge, and the page
 * click listeners read and update the same flags. Each ad page starts its own AdLoader request,
 * and the loaded ad goes to NativeAdLoadedListener along with that page's view.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import java.util.ArrayList;

import model.WallpaperItem;
import nativead.NativeAdLoadedListener;

public final class PreviewPagerAdapter extends PagerAdapter {

    public final BTSPreview preview;
    public final Context context;
    public final ArrayList items;
    public final LayoutInflater inflater;
    public NativeAd nativeAd;
    /**
     * These three are overwritten each time an image page is built, so they point at the last page
     * instantiated. Because ViewPager preloads neighbouring pages, that need not be the visible
     * page.
     */
    public ImageView videoIcon;
    public ImageView thumb4k;
    public ImageView imageView;

    public PreviewPagerAdapter(BTSPreview preview, Context context, ArrayList items) {
        this.preview = preview;
        this.context = context;
        this.items = items;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are the inflated root views returned by instantiateItem, so the object is removed directly.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public final int getCount() {
        // Ad slots count as pages, so a pager position indexes items directly.
        return this.items.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, final int position) {
        final View page;
        ArrayList items = this.items;
        // The literal link "admob" marks an ad slot, the same marker WallpaperAdapter uses for
        // banner rows.
        final boolean isAd = ((WallpaperItem) items.get(position)).link.equals("admob");
        Context context = this.context;
        final LayoutInflater inflater = this.inflater;
        if (isAd) {
            // The page is inflated without attaching it, because it is added to the container
            // explicitly further down.
            page = inflater.inflate(R.layout.model_native_layout, viewGroup, false);
            nativeAd(context, page);
        } else {
            page = inflater.inflate(R.layout.model_pager_slider, viewGroup, false);
            final ProgressBar loadingBar = (ProgressBar) page.findViewById(R.id.loadingBar);
            this.thumb4k = (ImageView) page.findViewById(R.id.thumb_4k);
            this.videoIcon = (ImageView) page.findViewById(R.id.videoIcon);
            this.imageView = (ImageView) page.findViewById(R.id.imageView);
            // Mode 0 on the show_preview button always opens the preview; mode 1 on the image
            // opens it only for video items.
            page.findViewById(R.id.show_preview).setOnClickListener(new PreviewClickListener(this, position, 0));
            this.imageView.setOnClickListener(new PreviewClickListener(this, position, 1));
            BTSPreview currentPreview = this.preview;
            // For a saved list, each page's badge follows its own ".mp4" suffix. Otherwise the
            // screen-wide isVideoWallpaper flag gives every page the same badge.
            if (!currentPreview.isSaved ? currentPreview.isVideoWallpaper : ((WallpaperItem) items.get(position)).link.endsWith(".mp4")) {
                this.videoIcon.setVisibility(View.VISIBLE);
                this.thumb4k.setVisibility(View.GONE);
            } else {
                this.videoIcon.setVisibility(View.GONE);
                this.thumb4k.setVisibility(View.VISIBLE);
            }
            // Mode 0 of ThumbnailLoadListener hides this page's loadingBar whether the image loads
            // or fails.
            Glide.with(context).load(((WallpaperItem) items.get(position)).link)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new ThumbnailLoadListener(this, 0, loadingBar))
                    .into(this.imageView);
        }
        viewGroup.getClass();
        // The page view is both added and returned, which is why isViewFromObject compares the view with the
        // object by identity.
        viewGroup.addView(page);
        return page;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    private void nativeAd(Context context, final View nativeAdLayout) {

        // The ad unit id comes from the native_id string resource.
        AdLoader.Builder builder = new AdLoader.Builder(context, context.getResources().getString(R.string.native_id));
        AdLoader.Builder loaderBuilder = builder;
        // The listener receives this adapter and the ad page's view, so it knows which page
        // requested the ad.
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, nativeAdLayout);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.forNativeAd(loadedListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to add google native ad listener", e);
        }
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
        // Native ad videos start muted.
        optionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = optionsBuilder.build();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to specify native ad options", e);
        }
        NativeAdEventListener adListener = new NativeAdEventListener();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.withAdListener(adListener);
        } catch (RemoteException e) {
            Log.w("Ads", "Failed to set AdListener.", e);
        }
        AdLoader adLoader = builder.build();
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        // A new request goes out every time an ad page is instantiated, including when ViewPager
        // rebuilds a page it destroyed earlier.
        adLoader.loadAd(requestBuilder.build());
    }

}
