package app.ads;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.o4_2;
import androidx.appcompat.widget.s1_2;

import com.google.android.gms.internal.ads.h01;
import com.google.android.gms.internal.ads.is;
import com.google.android.gms.internal.ads.u5_2;
import com.google.android.gms.internal.ads.w5_2;
import com.google.android.material.navigation.NavigationView;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsLauncher;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.R;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.Utils.BTSApplicationClass;

import app.wallpaper.config.AdSettings;
import app.wallpaper.model.RemoteAdConfig;
import app.wallpaper.openad.AppOpenManager;
import app.wallpaper.ui.InterstitialCallback;
import app.wallpaper.ui.LaunchTask;

import app.ads.a1_2;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import l0.r1_2;

/**
 * Shared callback implementation; {@code kind} selects the behaviour where a method depends on it.
 */
public class CompositeAdapter implements s1_2, j.m_2, j.b0_2, s3.a_2, f3.c_2, f3.x_2, f3.e0_2, i3.k_2, u5_2, h01,
        q4.b_2, l0.t_2, h7.e_2, z6.k_2 {

    public final int kind;
    public final Object target;

    public CompositeAdapter(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CompositeAdapter(e6.p_2 target) {
        this.kind = 3;
        this.target = target;
    }

    @Override
    public final p6.a_2 a_6() {
        i4.b_2 adLoader = (i4.b_2) this.target;
        return (p6.a_2) adLoader.V3(adLoader.v, null, "BANNER", null, null).c.d();
    }

    @Override
    public final void c(j.o_2 menu, boolean allMenusAreClosing) {
        // For a submenu the closing is passed to its root menu with false before the presenter's
        // callback is told.
        if (menu instanceof j.i0_2) {
            menu.k().c(false);
        }
        j.b0_2 callback = ((androidx.appcompat.widget.n_2) this.target).x;
        if (callback != null) {
            callback.c(menu, allMenusAreClosing);
        }
    }

    /** Applies the remote ad settings once and starts the splash ads. */
    @Override
    public final void l(z6.a_2 snapshot) {
        RemoteAdConfig config = (RemoteAdConfig) i7.b_2.b(snapshot.a.t.getValue(), RemoteAdConfig.class);
        if (config != null) {
            BtsLauncher btsLauncher = (BtsLauncher) this.target;
            // The firstRun flag makes sure the settings are copied and the splash ads started only
            // once, even if the snapshot callback fires again.
            if (btsLauncher.firstRun) {
                btsLauncher.firstRun = false;
                AdSettings.interCount = config.InterCount;
                AdSettings.showInline = config.ShowInline;
                AdSettings.showBanner = config.ShowBanner;
                AdSettings.inlineCount = config.InlineCount;
                // The splash banner flag is used only here and is not stored in AdSettings, unlike
                // the other values.
                boolean splashBanner = config.SplashBanner;
                AdSettings.splashOpenAd = config.SplashOpenAd;
                AdSettings.splashInter = config.SplashInter;
                AdSettings.splashTimer = config.SplashTimer;
                if (splashBanner) {
                    ViewGroup container = (LinearLayout) btsLauncher.findViewById(R.id.bannerContainer);
                    t3.i_2 adView = new t3.i_2(btsLauncher);
                    adView.setAdSize(AdSettings.getBannerAdSize(btsLauncher));
                    adView.setAdUnitId(btsLauncher.getResources().getString(R.string.splashbanner_id));
                    f2.f_2 requestBuilder = new f2.f_2(15);
                    adView.b(new t3.f_2(requestBuilder));
                    container.removeAllViews();
                    container.addView(adView);
                    btsLauncher.bannerAd = adView;
                }
                if (AdSettings.splashOpenAd) {
                    AppOpenManager openManager = BTSApplicationClass.appOpenManager;
                    // Skips the open ad when none is set up or one is already on screen, so two
                    // are never shown at once.
                    if (openManager != null && !openManager.isShowingAd()) {
                        BTSApplicationClass.appOpenManager.showAd(btsLauncher);
                    }
                    btsLauncher.application = BTSApplicationClass.instance;
                }
                if (AdSettings.splashInter) {
                    // Any failure while requesting the splash interstitial is swallowed so the
                    // launch timer below is still posted.
                    try {
                        f2.f_2 requestBuilder = new f2.f_2(15);
                        t3.f_2 request = new t3.f_2(requestBuilder);
                        d4.a_2.a(btsLauncher, btsLauncher.getResources().getString(R.string.splash_interstitial), request,
                                new InterstitialCallback(btsLauncher));
                    } catch (Exception ignored) {
                    }
                }
                // The launch task always runs after splashTimer milliseconds, whichever splash ads
                // were requested.
                new Handler().postDelayed(new LaunchTask(btsLauncher, 1), AdSettings.splashTimer);
            }
        }
    }

    @Override
    public final Object m(e7.f_2 path, Object value, Object accumulator) {
        e7.m_2 node = (e7.m_2) value;
        // For a non-empty path with a single node only that node's key is handled; otherwise every
        // entry of the node is processed the same way.
        if (!path.isEmpty() && node.f()) {
            j7.g_2 key = node.d().a;
            e7.w_2 tree = (e7.w_2) this.target;
            e7.v_2 listener = tree.e;
            j7.g_2 childKey = e7.w_2.h(key);
            // The tree is updated before the listener is told about the derived child key.
            tree.k(key);
            listener.s(childKey);
        } else {
            for (j7.h_2 entry : (ArrayList<j7.h_2>) node.e()) {
                j7.g_2 key = entry.a;
                e7.w_2 tree = (e7.w_2) this.target;
                e7.v_2 listener = tree.e;
                j7.g_2 childKey = e7.w_2.h(key);
                tree.k(key);
                listener.s(childKey);
            }
        }
        return null;
    }

    @Override
    public final boolean n(j.o_2 menu) {
        androidx.appcompat.widget.n_2 presenter = (androidx.appcompat.widget.n_2) this.target;
        // Returning false for the presenter's own root menu leaves it unhandled; for submenus the
        // open item's id is recorded before the callback is asked.
        if (menu == presenter.v) {
            return false;
        }
        presenter.R = ((j.i0_2) menu).A.a;
        j.b0_2 callback = presenter.x;
        return callback != null && callback.n(menu);
    }

    @Override
    public final void p(j.o_2 menu) {
        a1_2 actionBar = (a1_2) this.target;
        ActionMenuView menuView = actionBar.m.a.t;
        boolean overflowShowing;
        if (menuView != null) {
            androidx.appcompat.widget.n_2 presenter = menuView.M;
            overflowShowing = presenter != null && presenter.g();
        } else {
            overflowShowing = false;
        }
        // If the overflow menu is showing the panel is closed; otherwise it is opened only when
        // preparing the panel succeeds.
        if (overflowShowing) {
            actionBar.n.onPanelClosed(108, menu);
        } else if (actionBar.n.onPreparePanel(0, null, menu)) {
            actionBar.n.onMenuOpened(108, menu);
        }
    }

    @Override
    public final l0.s1_2 t(View view, l0.s1_2 insets) {
        t5.s layout = (t5.s) this.target;
        if (layout.u == null) {
            layout.u = new Rect();
        }
        // The Rect holds left, top, right and bottom insets and is created lazily on first use.
        layout.u.set(insets.b(), insets.d(), insets.c(), insets.a());
        t5.p_2 presenter = ((NavigationView) layout).z;
        int top = insets.d();
        // The header top padding is reset only when the top inset changed, and is applied only
        // while the menu has no children and the N flag is set.
        if (presenter.P != top) {
            presenter.P = top;
            int paddingTop = presenter.u.getChildCount() == 0 && presenter.N ? presenter.P : 0;
            View header = presenter.t;
            header.setPadding(0, paddingTop, 0, header.getPaddingBottom());
        }
        View header = presenter.t;
        // The bottom inset always becomes the header's bottom padding, keeping the top padding
        // already set.
        header.setPadding(0, header.getPaddingTop(), 0, insets.a());
        l0.w0_2.b(presenter.u, insets);
        r1_2 impl = insets.a;
        // The view skips drawing when the insets are empty or there is no t drawable.
        layout.setWillNotDraw(impl.i().equals(d0.c_2.e) || layout.t == null);
        l0.d0_2.k(layout);
        return impl.c();
    }

    @Override
    public final f3.w_2 z(f3.b0_2 factory) {
        // Kind 9 builds a loader from the Resources target; every other kind wraps this adapter.
        switch (kind) {
            case 9:
                return new f3.k_2((Resources) target, f3.d0_2.a);
            default:
                return new f3.f0_2(this);
        }
    }

    @Override
    public final void V(int level) {
        ((p4.d_2) target).V(level);
    }

    @Override
    public final void W() {
        ((p4.d_2) target).W();
    }

    @Override
    public final Class b() {
        return ByteBuffer.class;
    }

    @Override
    public final long d(long count) throws IOException {
        // A negative count skips nothing and reports 0 rather than looping.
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
            // A successful single-byte read counts as one skipped byte, so the loop keeps going
            // after a stalled skip().
            remaining -= 1L;
        }
        // The result is the number of bytes actually passed, which is smaller than count only when
        // the stream ended first.
        return count - remaining;
    }

    @Override
    public final short e() throws IOException {
        // read() returns -1 at end of stream, which is turned into an exception so callers never
        // see -1 as a byte value.
        int read = ((InputStream) target).read();
        if (read == -1) {
            throw new i3.j_2();
        }
        return (short) read;
    }

    @Override
    public final void f() {
    }

    @Override
    public final int g() throws IOException {
        // Reads two bytes big-endian: bytes 0x01 then 0x02 give 0x0102 = 258. The left operand is
        // read first, so the order of the reads is fixed.
        return e() << 8 | e();
    }

    @Override
    public final void h(w5_2 callback) {
        ((is) target).c(callback);
    }

    @Override
    public final com.bumptech.glide.load.data.e_2 i(Uri uri) {
        return new com.bumptech.glide.load.data.o_2((ContentResolver) target, uri);
    }

    @Override
    public final int j(int length, byte[] buffer) throws IOException {
        int total = 0;
        int read = 0;
        // A single read may return fewer bytes than asked, so the loop keeps reading at the offset
        // total until length bytes arrive or the stream ends.
        for (; total < length; total += read) {
            read = ((InputStream) target).read(buffer, total, length - total);
            if (read == -1) {
                break;
            }
        }
        // End of stream with nothing read is an error, but a partial fill returns the short count
        // without throwing.
        if (total == 0 && read == -1) {
            throw new i3.j_2();
        }
        return total;
    }

    @Override
    public final Object k() {
        o4_2 parts = (o4_2) this.target;
        return new b3.u_2((e3.d_2) parts.t, (e3.d_2) parts.u, (e3.d_2) parts.v, (e3.d_2) parts.w, (b3.v_2) parts.x,
                (b3.x_2) parts.y, (k0.d_2) parts.z);
    }

    @Override
    public final Object q(byte[] array) {
        return ByteBuffer.wrap(array);
    }

    @Override
    public final boolean r(j.o_2 menu, MenuItem item) {
        return false;
    }
}
