package app.wallpaper.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.n0_2;
import androidx.fragment.app.u0_2;

import java.util.Collections;

/**
 * Fragment pager for the four home tabs, holding one transaction that is committed in b.
 */
public final class PagerFragmentAdapter extends u1.a_2 {

    public final n0_2   fragmentManager;

    public androidx.fragment.app.a_2 currentTransaction = null;
    public androidx.fragment.app.s currentPrimary = null;

    public final int behavior;

    public final String[] titles;
    public boolean transactionRunning;

    public PagerFragmentAdapter(n0_2 fm) {
        // Behavior 1 caps non-primary fragments at STARTED instead of toggling the user-visible
        // hint.
        this.behavior = 1;
        this.titles = new String[]{"Video", "4K", "Category", "Saved"};
        this.fragmentManager = fm;
    }

    @Override
    public final void a(ViewGroup viewGroup, Object obj) {
        androidx.fragment.app.s tar = (androidx.fragment.app.s) obj;
        if (this.currentTransaction == null) {
            n0_2 fm = this.fragmentManager;
            fm.getClass();
            this.currentTransaction = new androidx.fragment.app.a_2(fm);
        }
        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        transaction.getClass();
        n0_2 attachedManager = tar.L;
        // A fragment owned by another manager cannot be detached by this one.
        if (attachedManager != null && attachedManager != transaction.p) {
            throw new IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment " + tar.toString() + " is already attached to a FragmentManager.");
        }
        // Op 6 detaches rather than removes, so e can find the fragment by tag again later.
        transaction.b(new u0_2(6, tar));
        if (tar.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void b() {
        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        if (transaction != null) {
            // The flag guards against re-entry while the pending transaction runs synchronously.
            if (!this.transactionRunning) {
                try {
                    this.transactionRunning = true;
                    if (transaction.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    n0_2 fm = transaction.p;
                    if (fm.p != null && !fm.C) {
                        fm.w(true);
                        transaction.a(fm.E, fm.F);
                        fm.b = true;
                        try {
                            fm.Q(fm.E, fm.F);
                        } finally {
                            fm.d();
                        }
                        fm.b0();
                        fm.t();
                        // Drops null entries left in the manager's active fragment map after
                        // execution.
                        fm.c.b.values().removeAll(Collections.singleton(null));
                    }
                } finally {
                    this.transactionRunning = false;
                }
            }
            // Cleared even when skipped, so the next page change starts a fresh transaction.
            this.currentTransaction = null;
        }
    }

    @Override
    public final int c() {
        // Must match titles length and the four tabs built in e.
        return 4;
    }

    @Override
    public final CharSequence d(int i) {
        return this.titles[i];
    }

    @Override
    public final Object e(ViewGroup viewGroup, int i) {
        androidx.fragment.app.a_2 transaction = this.currentTransaction;
        n0_2 fm = this.fragmentManager;
        if (transaction == null) {
            fm.getClass();
            this.currentTransaction = new androidx.fragment.app.a_2(fm);
        }
        long itemId = i;
        // Tags are "android:switcher:<pager id>:<position>", e.g. "android:switcher:5:2" for tab 2
        // in pager 5; changing this loses existing fragments after recreation.
        androidx.fragment.app.s fragment = fm.B("android:switcher:" + viewGroup.getId() + ":" + itemId);
        if (fragment != null) {
            androidx.fragment.app.a_2 pending = this.currentTransaction;
            pending.getClass();
            // Op 7 reattaches a fragment detached earlier.
            pending.b(new u0_2(7, fragment));
        } else {
            // Tabs: 0 video, 1 4K, 2 category, 3 saved.
            fragment = i != 1 ? i != 2 ? i != 3 ? WallpaperTabFragment.newInstance(true, false) : new SavedTabFragment() : WallpaperTabFragment.newInstance(false, true) : WallpaperTabFragment.newInstance(false, false);
            this.currentTransaction.e(viewGroup.getId(), fragment, "android:switcher:" + viewGroup.getId() + ":" + itemId, 1);
        }
        if (fragment != this.currentPrimary) {
            if (fragment.V) {
                fragment.V = false;
            }
            if (this.behavior == 1) {
                // New non-primary pages are held at STARTED; i raises the primary to RESUMED.
                this.currentTransaction.i(fragment, androidx.lifecycle.l_2.STARTED);
            } else {
                fragment.J(false);
            }
        }
        return fragment;
    }

    @Override
    public final boolean f(View view, Object obj) {
        return ((androidx.fragment.app.s) obj).Y == view;
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h() {
    }

    /**
     * Moves the primary role: the old primary drops to STARTED, the new one is RESUMED.
     */
    @Override
    public final void i(Object obj) {
        androidx.fragment.app.s tar = (androidx.fragment.app.s) obj;
        androidx.fragment.app.s fragment = this.currentPrimary;
        if (tar != fragment) {
            n0_2 fm = this.fragmentManager;
            int i = this.behavior;
            if (fragment != null) {
                if (fragment.V) {
                    fragment.V = false;
                }
                if (i == 1) {
                    if (this.currentTransaction == null) {
                        fm.getClass();
                        this.currentTransaction = new androidx.fragment.app.a_2(fm);
                    }
                    this.currentTransaction.i(this.currentPrimary, androidx.lifecycle.l_2.STARTED);
                } else {
                    fragment.J(false);
                }
            }
            if (!tar.V) {
                tar.V = true;
            }
            if (i == 1) {
                if (this.currentTransaction == null) {
                    fm.getClass();
                    this.currentTransaction = new androidx.fragment.app.a_2(fm);
                }
                this.currentTransaction.i(tar, androidx.lifecycle.l_2.RESUMED);
            } else {
                tar.J(true);
            }
            this.currentPrimary = tar;
        }
    }

    @Override
    public final void k(ViewGroup viewGroup) {
        // Requires a pager id because fragment tags are built from it.
        if (viewGroup.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
