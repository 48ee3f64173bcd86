package app.wallpaper.ui;

import a4.a3_2;
import a4.f0_2;
import a4.z2_2;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import c4.i0_2;

import com.google.android.gms.internal.ads.di;
import com.google.android.gms.internal.ads.lg;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BTSPreview;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;

import java.util.ArrayList;

import model.WallpaperItem;
import nativead.NativeAdLoadedListener;

/**
 * Pager adapter for the full-screen preview; items whose link is "admob" become native ad pages,
 * the rest wallpaper pages.
 */
public final class PreviewPagerAdapter extends u1.a_2 {

    public final BTSPreview preview;
    public final Context context;
    public final ArrayList items;
    public final LayoutInflater inflater;
    public h4.c_2 nativeAd;
    /**
     * These views hold only the most recently instantiated page, not the one on screen.
     */
    public ImageView videoIcon;
    public ImageView thumb4k;
    public ImageView imageView;

    public PreviewPagerAdapter(BTSPreview preview, Context context, ArrayList arrayList) {
        this.preview = preview;
        this.context = context;
        this.items = arrayList;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
    }

    @Override
    public final void a(ViewGroup container, Object object) {
        // Pages are the inflated root views returned by e, so the object is removed directly.
        container.removeView((RelativeLayout) object);
    }

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final Object e(ViewGroup viewGroup, final int position) {
        final View nativeAdLayout;
        ArrayList arrayList = this.items;
        final boolean equals = ((WallpaperItem) arrayList.get(position)).link.equals("admob");
        Context context = this.context;
        final LayoutInflater layoutInflater = this.inflater;
        if (equals) {
            // Ad pages get no click listeners and no image load.
            nativeAdLayout = layoutInflater.inflate(R.layout.model_native_layout, viewGroup, false);
            nativeAd(context, nativeAdLayout);
        } else {
            nativeAdLayout = layoutInflater.inflate(R.layout.model_pager_slider, viewGroup, false);
            final ProgressBar loadingBar = (ProgressBar) nativeAdLayout.findViewById(R.id.loadingBar);
            this.thumb4k = (ImageView) nativeAdLayout.findViewById(R.id.thumb_4k);
            this.videoIcon = (ImageView) nativeAdLayout.findViewById(R.id.videoIcon);
            this.imageView = (ImageView) nativeAdLayout.findViewById(R.id.imageView);
            nativeAdLayout.findViewById(R.id.show_preview).setOnClickListener(new PreviewClickListener(this, position, 0));
            this.imageView.setOnClickListener(new PreviewClickListener(this, position, 1));
            BTSPreview currentPreview = this.preview;
            // Saved items decide video-ness by an .mp4 link; otherwise the screen-wide flag
            // applies to every page.
            if (!currentPreview.isSaved ? currentPreview.isVideoWallpaper : ((WallpaperItem) arrayList.get(position)).link.endsWith(".mp4")) {
                this.videoIcon.setVisibility(View.VISIBLE);
                this.thumb4k.setVisibility(View.GONE);
            } else {
                this.videoIcon.setVisibility(View.GONE);
                this.thumb4k.setVisibility(View.VISIBLE);
            }
            // Progress bar is hidden once the image loads or fails.
            com.bumptech.glide.b_2.e(context).m(((WallpaperItem) arrayList.get(position)).link)
                    .d(b3.p_2.a)
                    .x(new ThumbnailLoadListener(this, 0, loadingBar))
                    .v(this.imageView);
        }
        viewGroup.getClass();
        // The page view is both added and returned, which is why f compares the view with the
        // object by identity.
        viewGroup.addView(nativeAdLayout);
        return nativeAdLayout;
    }

    @Override
    public final boolean f(View view, Object obj) {
        return view == obj;
    }

    /**
     * Builds and starts a native ad load that fills nativeAdLayout through NativeAdLoadedListener.
     */
    private void nativeAd(Context context, final View nativeAdLayout) {

        t3.d_2 builder = new t3.d_2(context, context.getResources().getString(R.string.native_id));
        f0_2 loaderBuilder = builder.b;
        NativeAdLoadedListener loadedListener = new NativeAdLoadedListener(this, nativeAdLayout);
        // Each registration is wrapped separately so one failed step is logged and the rest still
        // run.
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.w0(new di(1, loadedListener));
        } catch (RemoteException e) {
            i0_2.k("Failed to add google native ad listener", e);
        }
        b3.l_2 optionsBuilder = new b3.l_2();
        // Video option flag set on the builder before it is copied into the options.
        optionsBuilder.a = true;
        b3.l_2 videoOptions = new b3.l_2(optionsBuilder);
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.S3(new lg(4, false, -1, false, 1, new z2_2(videoOptions), false, 0, 0, false));
        } catch (RemoteException e) {
            i0_2.k("Failed to specify native ad options", e);
        }
        NativeAdEventListener adListener = new NativeAdEventListener();
        try {
            if (false) {
                throw (RemoteException) null;
            }
            loaderBuilder.r0(new a3_2(adListener));
        } catch (RemoteException e) {
            i0_2.k("Failed to set AdListener.", e);
        }
        t3.e_2 adLoader = builder.a();
        f2.f_2 requestBuilder = new f2.f_2(15);
        adLoader.a(new t3.f_2(requestBuilder));
    }

}
