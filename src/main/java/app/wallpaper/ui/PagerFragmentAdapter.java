/*
 * Supplies the home ViewPager with its four tab fragments through the FragmentManager. ViewPager
 * calls startUpdate, then instantiateItem, destroyItem and setPrimaryItem, then finishUpdate.
 * Changes from the middle calls pile up in one lazily begun transaction. Fragments are tagged by
 * container id and position, so a later instantiateItem reattaches the same fragment instead of
 * building a new one. Because behavior is 1, the primary page is RESUMED and the other pages are
 * capped at STARTED through setMaxLifecycle.
 */
package app.wallpaper.ui;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Fragment pager for the four home tabs, holding one transaction that is committed in finishUpdate.
 */
public final class PagerFragmentAdapter extends PagerAdapter {

    public final FragmentManager   fragmentManager;

    /**
     * Null between updates; it holds a transaction only while a batch of page changes waits for
     * finishUpdate.
     */
    public FragmentTransaction currentTransaction = null;
    /**
     * Fragment that is RESUMED with its menu visible. It is null until setPrimaryItem first runs,
     * and again after that fragment is detached in destroyItem.
     */
    public Fragment currentPrimary = null;

    /**
     * Fixed at 1 by the constructor, so the setMaxLifecycle branches run and the
     * setUserVisibleHint branches do not.
     */
    public final int behavior;

    public final String[] titles;
    /**
     * True only during commitNowAllowingStateLoss, so a nested finishUpdate reached during that
     * commit does not commit a second time.
     */
    public boolean transactionRunning;

    public PagerFragmentAdapter(FragmentManager fm) {
        this.behavior = 1;
        // Array order is tab order: getPageTitle(0) gives "Video" and getPageTitle(3) gives
        // "Saved".
        this.titles = new String[]{"Video", "4K", "Category", "Saved"};
        this.fragmentManager = fm;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.currentTransaction == null) {
            FragmentManager fm = this.fragmentManager;
            fm.getClass();
            this.currentTransaction = fm.beginTransaction();
        }
        FragmentTransaction transaction = this.currentTransaction;
        transaction.getClass();
        // Detaches rather than removes, so instantiateItem can find the fragment by tag again later.
        transaction.detach(fragment);
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction transaction = this.currentTransaction;
        if (transaction != null) {
            if (!this.transactionRunning) {
                try {
                    this.transactionRunning = true;
                    // The commit is synchronous, so page views exist when the ViewPager lays them
                    // out. State loss is allowed, so a commit after the activity has saved its
                    // state does not throw.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.transactionRunning = false;
                }
            }
            // The field is cleared even when a running commit made this call skip its own commit,
            // so the next update begins a fresh transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        // Must match titles length and the four tabs built in instantiateItem.
        return 4;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles[position];
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int position) {
        FragmentTransaction transaction = this.currentTransaction;
        FragmentManager fm = this.fragmentManager;
        if (transaction == null) {
            fm.getClass();
            this.currentTransaction = fm.beginTransaction();
        }
        long itemId = position;
        // Tag format is "android:switcher:<containerId>:<position>"; for example, container id 5
        // and position 2 give "android:switcher:5:2". The add below uses the same string.
        Fragment fragment = fm.findFragmentByTag("android:switcher:" + viewGroup.getId() + ":" + itemId);
        if (fragment != null) {
            FragmentTransaction pending = this.currentTransaction;
            pending.getClass();
            // Reattaches a fragment detached earlier.
            pending.attach(fragment);
        } else {
            // Tabs: 0 video, 1 4K, 2 category, 3 saved.
            fragment = position != 1 ? position != 2 ? position != 3 ? WallpaperListFragment.newInstance(true, false) : new SavedTabFragment() : WallpaperListFragment.newInstance(false, true) : WallpaperListFragment.newInstance(false, false);
            this.currentTransaction.add(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + itemId);
        }
        if (fragment != this.currentPrimary) {
            // A page that is not primary starts with its menu hidden; setPrimaryItem shows the
            // menu when the page becomes primary.
            if (fragment.isMenuVisible()) {
                fragment.setMenuVisibility(false);
            }
            if (this.behavior == 1) {
                // New non-primary pages are held at STARTED; setPrimaryItem raises the primary to RESUMED.
                this.currentTransaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            } else {
                fragment.setUserVisibleHint(false);
            }
        }
        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Pages are fragments, so a view matches when it is the root view of the given fragment.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Returns no adapter state. After recreation, the FragmentManager restores the tagged
     * fragments itself, and instantiateItem finds them by tag.
     */
    @Override
    public final Parcelable saveState() {
        return null;
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
        Fragment newPrimary = (Fragment) object;
        Fragment oldPrimary = this.currentPrimary;
        if (newPrimary != oldPrimary) {
            FragmentManager fm = this.fragmentManager;
            int behavior = this.behavior;
            if (oldPrimary != null) {
                if (oldPrimary.isMenuVisible()) {
                    oldPrimary.setMenuVisibility(false);
                }
                if (behavior == 1) {
                    if (this.currentTransaction == null) {
                        fm.getClass();
                        this.currentTransaction = fm.beginTransaction();
                    }
                    // The outgoing primary is capped at STARTED in the same pending transaction
                    // that resumes the new one, so both changes commit together in finishUpdate.
                    this.currentTransaction.setMaxLifecycle(this.currentPrimary, Lifecycle.State.STARTED);
                } else {
                    oldPrimary.setUserVisibleHint(false);
                }
            }
            if (!newPrimary.isMenuVisible()) {
                newPrimary.setMenuVisibility(true);
            }
            if (behavior == 1) {
                if (this.currentTransaction == null) {
                    fm.getClass();
                    this.currentTransaction = fm.beginTransaction();
                }
                this.currentTransaction.setMaxLifecycle(newPrimary, Lifecycle.State.RESUMED);
            } else {
                newPrimary.setUserVisibleHint(true);
            }
            this.currentPrimary = newPrimary;
        }
    }

    @Override
    public final void startUpdate(ViewGroup viewGroup) {
        // -1 is View.NO_ID. The fragment tags and the add container both use this id, so a pager
        // without an id is rejected before any transaction begins.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
