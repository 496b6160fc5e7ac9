package app.ui.adapter;

import app.ui.GalleryDetailFragment;
import app.ui.GalleryDetailFragment2;
import app.ui.GalleryItemFragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import io.zenderen.zenderen.models.ImageInfo;

import java.util.ArrayList;

/**
 * Fragment-state pager adapter for gallery images; savedStates and instantiatedFragments are both
 * indexed by page position and padded with nulls as needed.
 */
public final class GalleryPagerAdapter extends w2.a_2 {
    public final int behavior;
    public ArrayList fragments;
    public ArrayList galleryItems;
    public final o0.W_2 fragmentManager;
    public o0.a_2 transaction = null;
    public final ArrayList savedStates = new ArrayList();
    public final ArrayList instantiatedFragments = new ArrayList();
    public o0.F_2 currentPrimary = null;
    public boolean isFinishingUpdate = false;
    public String viewType;

    public GalleryPagerAdapter(o0.W_2 manager) {
        this.fragmentManager = manager;
        this.behavior = 1;
    }

    @Override // w2.a_2
    public final void a(int i, o0.F_2 fragment) {
        o0.a_2 pending = this.transaction;
        o0.W_2 manager = this.fragmentManager;
        if (pending == null) {
            this.transaction = new o0.a_2(manager);
        }
        ArrayList states;
        while (true) {
            states = this.savedStates;
            if (states.size() > i) {
                break;
            } else {
                states.add(null);
            }
        }
        // Only fragments that are still added have state to save; others store null.
        states.set(i, fragment.s() ? manager.d0(fragment) : null);
        this.instantiatedFragments.set(i, null);
        this.transaction.l(fragment);
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override // w2.a_2
    public final void b() {
        o0.a_2 pending = this.transaction;
        if (pending != null) {
            if (!this.isFinishingUpdate) {
                try {
                    this.isFinishingUpdate = true;
                    if (pending.g) {
                        throw new IllegalStateException("This transaction is already being added to the back stack");
                    }
                    pending.h = false;
                    pending.r.A(pending, true);
                } finally {
                    this.isFinishingUpdate = false;
                }
            }
            this.transaction = null;
        }
    }

    @Override // w2.a_2
    public final o0.F_2 c(ViewGroup viewGroup, int i) {
        ArrayList cached = this.instantiatedFragments;
        int size = cached.size();
        int mode = this.behavior;
        if (size > i && (cached.get(i) != null)) {
            return (o0.F_2) cached.get(i);
        }
        if (this.transaction == null) {
            this.transaction = new o0.a_2(this.fragmentManager);
        }
        ImageInfo imageInfo = (ImageInfo) this.galleryItems.get(i);
        o0.F_2 fragment = new GalleryItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("viewtype", this.viewType);
        bundle.putParcelable("gallery", imageInfo);
        fragment.S(bundle);
        // fragments must already have at least i+1 entries, since set does not grow the list.
        this.fragments.set(i, fragment);
        ArrayList states = this.savedStates;
        if (states.size() > i) {
            o0.E_2 savedState = (o0.E_2) states.get(i);
            if (savedState != null) {
                // Saved state can only be given to a fragment before it is added.
                if (fragment.P != null) {
                    throw new IllegalStateException("Fragment already added");
                }
                Bundle stateBundle = savedState.t;
                if (stateBundle == null) {
                    stateBundle = null;
                }
                fragment.v = stateBundle;
            }
        }
        while (cached.size() <= i) {
            cached.add(null);
        }
        // With behavior 1 the new page is capped at STARTED until it becomes the primary item.
        fragment.T(false);
        if (mode == 0) {
            fragment.U(false);
        }
        cached.set(i, fragment);
        this.transaction.j(viewGroup.getId(), fragment, null, 1);
        if (mode == 1) {
            this.transaction.n(fragment, androidx.lifecycle.o_2.STARTED);
        }
        return fragment;
    }

    @Override // w2.a_2
    public final void d(Parcelable parcelable, ClassLoader classLoader) {
        if (parcelable != null) {
            Bundle bundle = (Bundle) parcelable;
            bundle.setClassLoader(classLoader);
            Parcelable[] parcelableArray = bundle.getParcelableArray("states");
            ArrayList states = this.savedStates;
            states.clear();
            ArrayList cached = this.instantiatedFragments;
            cached.clear();
            if (parcelableArray != null) {
                for (int i = 0; i < parcelableArray.length; i++) {
                    states.add((o0.E_2) parcelableArray[i]);
                }
            }
            for (String str : bundle.keySet()) {
                if (str.startsWith("f")) {
                    // Any other key starting with "f" that is not followed by a number makes
                    // parseInt throw.
                    int index = Integer.parseInt(str.substring(1));
                    o0.F_2 fragment = this.fragmentManager.H(str, bundle);
                    if (fragment != null) {
                        while (cached.size() <= index) {
                            cached.add(null);
                        }
                        fragment.T(false);
                        cached.set(index, fragment);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + str);
                    }
                }
            }
        }
    }

    @Override // w2.a_2
    public final void e(ViewPager viewPager) {
        // Fragments are added to the container by its id, so the pager needs one.
        if (viewPager.getId() == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    public GalleryPagerAdapter(GalleryDetailFragment galleryDetailFragment, ArrayList items, ArrayList fragmentList) {
        this(galleryDetailFragment.k());
        this.galleryItems = items;
        this.fragments = fragmentList;
    }

    public GalleryPagerAdapter(GalleryDetailFragment2 galleryDetailFragment2, ArrayList items, String str, ArrayList fragmentList) {
        this(galleryDetailFragment2.k());
        this.galleryItems = items;
        this.viewType = str;
        this.fragments = fragmentList;
    }
}
