package app.wallpaper.ui;

import com.google.android.gms.ads.AdListener;

/**
 * Listens to the preview's native ads; nothing to do on their events.
 */
public final class NativeAdEventListener extends AdListener {
}
