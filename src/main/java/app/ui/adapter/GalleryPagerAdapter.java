/*
 * Supplies a ViewPager with one GalleryItemFragment per ImageInfo in the manner of a fragment
 * state pager: pages are built on demand, removed when they leave, and their saved state is kept
 * by position so a rebuilt page resumes where it was. instantiateItem, destroyItem and
 * setPrimaryItem share one pending FragmentTransaction, opened by whichever of them needs it first
 * and committed by finishUpdate. instantiatedFragments holds live fragments by position and
 * savedStates holds the state of destroyed ones; saveState and restoreState carry both through a
 * Bundle.
 */
package app.ui.adapter;

import app.ui.GalleryDetailFragment;
import app.ui.GalleryDetailFragment2;
import app.ui.GalleryItemFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import io.zenderen.zenderen.models.ImageInfo;

import java.util.ArrayList;

public final class GalleryPagerAdapter extends PagerAdapter {
    /**
     * Every constructor ends up in the base one, which sets this to 1, so each new page is added
     * with its lifecycle capped at STARTED.
     */
    public final int behavior;
    /**
     * Supplied by the caller. instantiateItem writes each new fragment into it with set, which
     * does not grow the list, so it must already have an entry at every position that gets
     * instantiated.
     */
    public ArrayList fragments;
    public ArrayList galleryItems;
    public final FragmentManager fragmentManager;
    /**
     * The transaction pending during one update pass; it is null between passes.
     */
    public FragmentTransaction transaction = null;
    /**
     * Fragment.SavedState by position for destroyed pages; an entry is null where the page was
     * never added.
     */
    public final ArrayList savedStates = new ArrayList();
    /**
     * The live fragment at each position, or null where none is instantiated; it is padded with
     * nulls to reach a higher index.
     */
    public final ArrayList instantiatedFragments = new ArrayList();
    /**
     * The page last made primary; it is cleared when that page is destroyed.
     */
    public Fragment currentPrimary = null;
    /**
     * Stops a second commit from starting while one from this adapter is still running.
     */
    public boolean isFinishingUpdate = false;
    public String viewType;
    /** Reaches the pager when the pages changed: notifyDataSetChanged (the pager's observer and the registered ones). */
    public final DataSetObserver pagerObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };
    /** Observers of this adapter's pages other than the pager (none register at present). */
    public final DataSetObservable observable = new DataSetObservable();

    public GalleryPagerAdapter(FragmentManager manager) {
        this.fragmentManager = manager;
        this.behavior = 1;
    }

    @Override // w2.a_2
    public final void destroyItem(ViewGroup viewGroup, int i, Object object) {
        Fragment fragment = (Fragment) object;
        FragmentTransaction pending = this.transaction;
        FragmentManager manager = this.fragmentManager;
        if (pending == null) {
            // Opened lazily, as in the other callbacks, so every change in one pass goes into a
            // single commit.
            this.transaction = manager.beginTransaction();
        }
        ArrayList states;
        // Pads savedStates with nulls until index i exists; for example, size 2 and i 4 add three
        // nulls.
        while (true) {
            states = this.savedStates;
            if (states.size() > i) {
                break;
            } else {
                states.add(null);
            }
        }
        // Only an added fragment has state to save. Otherwise the entry is null, and a later
        // instantiateItem starts that page fresh.
        states.set(i, fragment.isAdded() ? manager.saveFragmentInstanceState(fragment) : null);
        this.instantiatedFragments.set(i, null);
        // Only queued here; the removal takes effect when finishUpdate commits.
        this.transaction.remove(fragment);
        // Forgets the primary so that setPrimaryItem does not later change the lifecycle of a
        // removed fragment.
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override // w2.a_2
    public final void finishUpdate(ViewGroup viewGroup) {
        FragmentTransaction pending = this.transaction;
        if (pending != null) {
            // The commit runs synchronously. The flag stops a nested finishUpdate from committing
            // the same transaction, and the finally clears it even if the commit throws.
            if (!this.isFinishingUpdate) {
                try {
                    this.isFinishingUpdate = true;
                    pending.commitNowAllowingStateLoss();
                } finally {
                    this.isFinishingUpdate = false;
                }
            }
            // Cleared even when the commit was skipped, so the next pass opens a fresh
            // transaction.
            this.transaction = null;
        }
    }

    @Override // w2.a_2
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        ArrayList cached = this.instantiatedFragments;
        int size = cached.size();
        int mode = this.behavior;
        // A page that is still live is returned as is, and nothing is added to the transaction.
        if (size > i && (cached.get(i) != null)) {
            return (Fragment) cached.get(i);
        }
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        ImageInfo imageInfo = (ImageInfo) this.galleryItems.get(i);
        Fragment fragment = new GalleryItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("viewtype", this.viewType);
        bundle.putParcelable("gallery", imageInfo);
        fragment.setArguments(bundle);
        this.fragments.set(i, fragment);
        ArrayList states = this.savedStates;
        // State saved when this position was last destroyed is handed to the new fragment before
        // it is added, so the fragment is restored when it is created.
        if (states.size() > i) {
            Fragment.SavedState savedState = (Fragment.SavedState) states.get(i);
            if (savedState != null) {
                if (fragment.isAdded()) {
                    throw new IllegalStateException("Fragment already added");
                }
                fragment.setInitialSavedState(savedState);
            }
        }
        while (cached.size() <= i) {
            cached.add(null);
        }
        // Kept out of the options menu until setPrimaryItem makes it primary.
        fragment.setMenuVisibility(false);
        if (mode == 0) {
            fragment.setUserVisibleHint(false);
        }
        cached.set(i, fragment);
        // Added to the pager's own container by id, which is why startUpdate insists that the
        // pager has an id.
        this.transaction.add(viewGroup.getId(), fragment);
        if (mode == 1) {
            this.transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
        }
        return fragment;
    }

    @Override // w2.a_2
    public final void restoreState(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            // The class loader must be set before reading, so that the parcelled fragment states
            // can be unmarshalled.
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList states = this.savedStates;
            // Both lists are rebuilt from the bundle, and whatever they held is dropped.
            states.clear();
            ArrayList cached = this.instantiatedFragments;
            cached.clear();
            if (parcelableArray != null) {
                for (int i = 0; i < parcelableArray.length; i++) {
                    states.add((Fragment.SavedState) parcelableArray[i]);
                }
            }
            for (String str : bundle.keySet()) {
                // Matches the "f" plus index keys written by saveState; "f3", for example, puts
                // its fragment back at position 3 and pads positions 0 to 2 with nulls. The
                // "states" key does not match.
                if (str.startsWith("f")) {
                    int index = Integer.parseInt(str.substring(1));
                    Fragment fragment = this.fragmentManager.getFragment(bundle, str);
                    if (fragment != null) {
                        while (cached.size() <= index) {
                            cached.add(null);
                        }
                        fragment.setMenuVisibility(false);
                        cached.set(index, fragment);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + str);
                    }
                }
            }
        }
    }

    @Override // w2.a_2
    public final void startUpdate(ViewGroup viewPager) {
        // -1 is View.NO_ID. Pages are added to the container by id, so a pager without one cannot
        // host them.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    public GalleryPagerAdapter(GalleryDetailFragment galleryDetailFragment, ArrayList items, ArrayList fragmentList) {
        this(galleryDetailFragment.getChildFragmentManager());
        this.galleryItems = items;
        this.fragments = fragmentList;
    }

    public GalleryPagerAdapter(GalleryDetailFragment2 galleryDetailFragment2, ArrayList items, String str, ArrayList fragmentList) {
        this(galleryDetailFragment2.getChildFragmentManager());
        this.galleryItems = items;
        this.viewType = str;
        this.fragments = fragmentList;
    }

    @Override
    public final int getCount() {
        // Null items count as an empty pager.
        return this.galleryItems == null ? 0 : this.galleryItems.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Each page object is its fragment, so a view belongs to the page when it is that
        // fragment's root view.
        return ((Fragment) object).getView() == view;
    }

    /** The page on screen becomes the resumed, menu-visible one; the others stay capped at STARTED. */
    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int i, Object object) {
        Fragment fragment = (Fragment) object;
        Fragment current = this.currentPrimary;
        // An unchanged primary returns early, so no transaction is opened for it.
        if (fragment == current) {
            return;
        }
        if (this.transaction == null) {
            this.transaction = this.fragmentManager.beginTransaction();
        }
        if (current != null) {
            current.setMenuVisibility(false);
            this.transaction.setMaxLifecycle(current, Lifecycle.State.STARTED);
        }
        fragment.setMenuVisibility(true);
        this.transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        this.currentPrimary = fragment;
    }

    /** The saved states of removed pages ("states") and the live pages ("f" + index), read back by restoreState. */
    @Override
    public final Parcelable saveState() {
        Bundle bundle = new Bundle();
        if (!this.savedStates.isEmpty()) {
            // Null entries are kept, so positions in the array still match page indexes when
            // restoreState reads them back.
            bundle.putParcelableArray("states", (Parcelable[]) this.savedStates.toArray(new Fragment.SavedState[0]));
        }
        for (int i = 0; i < this.instantiatedFragments.size(); i++) {
            Fragment fragment = (Fragment) this.instantiatedFragments.get(i);
            // Only added fragments can be stored with putFragment; the others are left out and
            // come back as null.
            if (fragment != null && fragment.isAdded()) {
                this.fragmentManager.putFragment(bundle, "f" + i, fragment);
            }
        }
        return bundle;
    }
}
