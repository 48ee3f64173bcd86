/*
 * Loads a wallpaper grid from the database once, for the category screen (kind 2) or a wallpaper
 * tab (any other kind). run shows the no-internet animation when ads are off, and otherwise
 * registers this object as a single-value listener on the host's database reference. onDataChange
 * turns the children into items, fills the host's list through fill and sets a new
 * WallpaperAdapter on the host's grid.
 */
package tasks;

import android.view.View;
import android.widget.ProgressBar;

import com.airbnb.lottie.LottieAnimationView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;
import com.telvimex.btswallpaper.bts.livewallpaper.hd.videowallpaper.maker.btsarmy.BtsUi.BtsCategoryWallpaper;

import java.util.ArrayList;

import ads.AdManager;
import app.wallpaper.ui.WallpaperAdapter;
import app.wallpaper.ui.WallpaperListFragment;
import model.WallpaperItem;

/**
 * Loads a wallpaper grid once: kind 2 the category screen (BTS_Wallpaper items of its category),
 * kind 3 a wallpaper tab (its node). "admob" slots go in per the remote settings; offline the
 * no_internet animation shows instead.
 */
public final class DelayedTask implements Runnable, ValueEventListener {
    public final int kind;
    public final Object host;

    public DelayedTask(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    private ProgressBar progressBar() {
        return kind == 2 ? ((BtsCategoryWallpaper) host).progressBar : ((WallpaperListFragment) host).progressBar;
    }

    @Override
    public void run() {
        // adsEnabled doubles as the online flag set by the launcher's network check, so false here
        // means offline.
        if (!AdManager.adsEnabled) {
            LottieAnimationView noInternet = kind == 2 ? ((BtsCategoryWallpaper) host).lottieAnimationView
                    : ((WallpaperListFragment) host).noInternetAnimation;
            progressBar().setVisibility(View.GONE);
            noInternet.setVisibility(View.VISIBLE);
            noInternet.playAnimation();
        } else if (kind == 2) {
            // Only the category path shows the progress bar before loading; the tab path leaves it
            // as it is.
            progressBar().setVisibility(View.VISIBLE);
            ((BtsCategoryWallpaper) host).databaseRef.addListenerForSingleValueEvent(this);
        } else {
            ((WallpaperListFragment) host).wallpaperSource.addListenerForSingleValueEvent(this);
        }
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        ArrayList<WallpaperItem> all = new ArrayList<>();
        for (DataSnapshot child : snapshot.getChildren()) {
            WallpaperItem item = child.getValue(WallpaperItem.class);
            // getValue returns null for a child with no data, and such a child is skipped.
            if (item != null) {
                all.add(item);
            }
        }
        if (kind == 2) {
            BtsCategoryWallpaper screen = (BtsCategoryWallpaper) host;
            screen.wallpaperList.clear();
            screen.wallpaperList.addAll(all);
            fill(screen.filteredList, all, screen.cat);
            screen.wallpaperAdapter = new WallpaperAdapter(screen, screen, screen.filteredList, 0);
            screen.recyclerView.setAdapter(screen.wallpaperAdapter);
        } else {
            WallpaperListFragment fragment = (WallpaperListFragment) host;
            // With a null context the fragment's list and grid are left untouched and the progress
            // bar stays as it was.
            if (fragment.context == null) {
                return;
            }
            // isCategory picks which of the fragment's two lists gets refilled.
            ArrayList<WallpaperItem> items = fragment.isCategory ? fragment.categoryItems : fragment.videoItems;
            fill(items, all, null);
            fragment.wallpaperAdapter = new WallpaperAdapter(fragment, fragment.context, items, 1);
            fragment.recyclerView.setAdapter(fragment.wallpaperAdapter);
        }
        progressBar().setVisibility(View.GONE);
    }

    /** Puts the items of the category (all when null) into list, with an "admob" slot after every inlineCount of them. */
    private static void fill(ArrayList<WallpaperItem> list, ArrayList<WallpaperItem> all, String category) {
        list.clear();
        int count = 0;
        for (WallpaperItem item : all) {
            // A null category keeps every item; otherwise only exact matches stay, and items whose
            // category is null are dropped.
            if (category != null && !category.equals(item.category)) {
                continue;
            }
            // With inlineCount 6, items one to six go in, then an "admob" slot before the seventh;
            // count counts only matching items, so slots never shift the spacing.
            if (AdManager.showInline && count > 0 && count % AdManager.inlineCount == 0) {
                list.add(new WallpaperItem("admob", "admob", "admob"));
            }
            list.add(item);
            count++;
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        progressBar().setVisibility(View.GONE);
    }
}
