/*
 * Bundles several unrelated callbacks in one class, casting the stored target to whatever type
 * each callback needs. As a Firebase listener it copies a remote ad configuration into AdManager's
 * static fields on the launcher's first run, starts the splash ads and schedules the next launch
 * step. As Glide plumbing it builds resource or URI loaders, makes stream fetchers, wraps byte
 * arrays and forwards memory callbacks. The InputStream helpers read unsigned bytes, big-endian
 * shorts, skips and bulk reads.
 */
package app.ads;

import android.content.ComponentCallbacks2;
import android.content.ContentResolver;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Handler;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsLauncher;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.BTSApplicationClass;

import ads.AdManager;
import app.wallpaper.model.RemoteAdConfig;
import app.wallpaper.openad.AppOpenManager;
import app.wallpaper.ui.InterstitialCallback;
import app.wallpaper.ui.LaunchTask;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Shared callback implementation; {@code kind} selects the behaviour where a method depends on it.
 */
public class CompositeAdapter implements ValueEventListener, ByteArrayLoader.Converter, UriLoader.LocalUriFetcherFactory,
        ModelLoaderFactory, ComponentCallbacks2 {

    /**
     * Chooses the loader built by build(MultiModelLoaderFactory): 9 gives a resource loader, any
     * other value a URI loader.
     */
    public final int kind;
    /**
     * Each method casts this, so a target of the wrong type fails with ClassCastException at the
     * first call that needs it.
     */
    public final Object target;

    public CompositeAdapter(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** Applies the remote ad settings once and starts the splash ads. */
    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        RemoteAdConfig config = snapshot.getValue(RemoteAdConfig.class);
        if (config != null) {
            BtsLauncher btsLauncher = (BtsLauncher) this.target;
            // The flag is cleared before any ad work, so later snapshots delivered to this
            // listener change nothing.
            if (btsLauncher.firstRun) {
                btsLauncher.firstRun = false;
                AdManager.adInterval = config.InterCount;
                AdManager.showInline = config.ShowInline;
                AdManager.showBanner = config.ShowBanner;
                AdManager.inlineCount = config.InlineCount;
                // The splash banner flag is used only here and is not stored in AdManager, unlike
                // the other values.
                boolean splashBanner = config.SplashBanner;
                AdManager.splashOpenAd = config.SplashOpenAd;
                AdManager.splashInter = config.SplashInter;
                AdManager.splashTimer = config.SplashTimer;
                if (splashBanner) {
                    ViewGroup container = btsLauncher.findViewById(R.id.bannerContainer);
                    AdView adView = new AdView(btsLauncher);
                    adView.setAdSize(AdManager.getBannerAdSize(btsLauncher));
                    adView.setAdUnitId(btsLauncher.getResources().getString(R.string.splashbanner_id));
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    adView.loadAd(requestBuilder.build());
                    // Clearing first leaves the container holding only this banner, whose
                    // reference the launcher keeps in bannerAd.
                    container.removeAllViews();
                    container.addView(adView);
                    btsLauncher.bannerAd = adView;
                }
                if (AdManager.splashOpenAd) {
                    AppOpenManager openManager = BTSApplicationClass.appOpenManager;
                    // The app-open ad is shown only when the manager exists and is not already
                    // showing one, but the application field is set whenever splashOpenAd is on.
                    if (openManager != null && !openManager.isShowingAd()) {
                        BTSApplicationClass.appOpenManager.showAd(btsLauncher);
                    }
                    btsLauncher.application = BTSApplicationClass.instance;
                }
                if (AdManager.splashInter) {
                    // An exception while starting the load is swallowed, so the launch step below
                    // is still scheduled; InterstitialCallback receives the load result.
                    try {
                        AdRequest.Builder requestBuilder = new AdRequest.Builder();
                        AdRequest request = requestBuilder.build();
                        InterstitialAd.load(btsLauncher, btsLauncher.getResources().getString(R.string.splash_interstitial), request,
                                new InterstitialCallback(btsLauncher));
                    } catch (Exception ignored) {
                    }
                }
                // Scheduled on every first-run config whatever ads are enabled, after splashTimer
                // milliseconds, on the looper of the thread delivering this callback.
                new Handler().postDelayed(new LaunchTask(btsLauncher, 1), AdManager.splashTimer);
            }
        }
    }

    @Override
    public final void onCancelled(DatabaseError error) {
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory factory) {
        // Kind 9 needs a Resources target; otherwise this adapter becomes UriLoader's fetcher
        // factory, so build(Uri) later needs a ContentResolver target.
        switch (kind) {
            case 9:
                return new ResourceLoader((Resources) target, UnitModelLoader.getInstance());
            default:
                return new UriLoader(this);
        }
    }

    /**
     * Memory callbacks go to the Glide instance in target; configuration changes are ignored.
     */
    @Override
    public final void onTrimMemory(int level) {
        ((Glide) target).onTrimMemory(level);
    }

    @Override
    public final void onLowMemory() {
        ((Glide) target).onLowMemory();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
    }

    @Override
    public final Class getDataClass() {
        // Matches convert, which turns each byte array into a ByteBuffer.
        return ByteBuffer.class;
    }

    /**
     * Returns the bytes actually skipped, fewer than count only at end of stream. Example: count
     * 10, skip() gives 4 then 0, read() gives a byte, then skip() 0 and read() -1, so remaining is
     * 5 and 5 is returned.
     */
    public final long skip(long count) throws IOException {
        if (count < 0L) {
            return 0L;
        }
        long remaining = count;
        while (remaining > 0L) {
            InputStream stream = (InputStream) target;
            long skipped = stream.skip(remaining);
            if (skipped > 0L) {
                remaining -= skipped;
                continue;
            }
            // skip() made no progress: read one byte to tell a stall from the end of the stream
            if (stream.read() == -1) {
                break;
            }
            remaining -= 1L;
        }
        return count - remaining;
    }

    /**
     * Gives 0 to 255; end of stream throws EOFException instead of returning -1.
     */
    public final short getUInt8() throws IOException {
        int read = ((InputStream) target).read();
        if (read == -1) {
            throw new EOFException();
        }
        return (short) read;
    }

    @Override
    public final void teardown() {
    }

    public final int getUInt16() throws IOException {
        // The left call runs first, so the first byte is the high half: 0x12 then 0x34 give
        // 0x1234.
        return getUInt8() << 8 | getUInt8();
    }

    @Override
    public final DataFetcher build(Uri uri) {
        return new StreamLocalUriFetcher((ContentResolver) target, uri);
    }

    /**
     * Loops because one read() may return fewer bytes than asked. Example: length 8 with reads of
     * 5 then -1 returns 5; EOFException only when the stream ends before any byte; length 0
     * returns 0 without reading.
     */
    public final int read(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        for (; total < length; total += read) {
            read = ((InputStream) target).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
        }
        if (total == 0 && read == -1) {
            throw new EOFException();
        }
        return total;
    }

    @Override
    public final Object convert(byte[] array) {
        // The buffer is backed by the array, so later changes to the array show through it.
        return ByteBuffer.wrap(array);
    }

}
