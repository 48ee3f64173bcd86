package app.wallpaper.ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.AdManager;

/**
 * Click on a grid item: kind 2 a category screen cell (owner WallpaperViewHolder), kind 6 a tab cell
 * (owner TabItemViewHolder), kind 5 a saved file (owner ItemAdapter, at position). Every
 * adInterval-th click shows the loaded interstitial first and opens the item when it closes.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;
    public final WallpaperAdapter adapter;
    public int position;

    public ItemClickListener(RecyclerView.ViewHolder owner, int kind, WallpaperAdapter adapter) {
        this.owner = owner;
        this.kind = kind;
        this.adapter = adapter;
    }

    public ItemClickListener(ItemAdapter owner, int position) {
        this.owner = owner;
        this.kind = 5;
        this.adapter = null;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter != null) {
            // The position is read at click time because a holder gets rebound to other positions.
            // It is set on the adapter before any ad, so the deferred open sees it.
            position = ((RecyclerView.ViewHolder) owner).getAdapterPosition();
            adapter.selectedPosition = position;
        }
        // The view's context must be an Activity. When an ad shows, DeferredAction opens the item
        // after the ad closes.
        if (AdManager.showDueInterstitial((Activity) view.getContext(), new DeferredAction(kind, this))) {
            return;
        }
        if (adapter != null) {
            adapter.openItem();
        } else {
            ItemAdapter.openItem((ItemAdapter) owner, position);
        }
    }
}
