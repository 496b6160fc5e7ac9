package app.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import databinding.GalleryItemView;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GalleryActivity;

import app.zenderen.support.TaskHolder;

import app.ui.GalleryDetailFragment2;
import app.ui.GalleryFragment;

import java.util.ArrayList;

/**
 * Gallery grid cell; tapping its photo opens the detail fragment with a shared-element transition.
 */
public final class GalleryThumbnailHolder extends d2.e0_2 implements View.OnClickListener {
    public final TaskHolder galleryPresenter;
    public final GalleryItemView galleryItemView;
    public final int position;
    public final ArrayList items;
    public final com.bumptech.glide.k requestManager;

    @Override
    public final void onClick(View view) {
        // The live adapter position is used, not the position field fixed at construction, which
        // goes stale once items shift.
        int position = c();

        // Sets the static selection read by ThumbnailLoadListener, so only this index notifies the
        // fragment on load.
        GalleryActivity.selectedPhotoIndex = position;
        GalleryActivity.isSelectionMode = false;
        o0.C_2 host = ((GalleryFragment) this.galleryPresenter.primary).f0;
        ((t2.e0_2) (host == null ? null : host.j)).v(view);

        ImageView imageView = view.findViewById(R.id.image_photo);
        i.i_2 activity = (i.i_2) view.getContext();
        o0.X_2 supportFragmentManager = activity.o();
        o0.a_2 fragmentTransaction = new o0.a_2(supportFragmentManager);
        // Reordering is allowed, which shared-element transitions need to run smoothly.
        fragmentTransaction.p = true;

        // Shared element for the transition into the detail screen
        ImageView photoImageView = imageView;
        String transitionName = photoImageView.getTransitionName();
        // The detail screen must give its image the same transition name for the animation to
        // match.
        fragmentTransaction.c(photoImageView, transitionName);

        ArrayList photoList = (ArrayList) this.galleryPresenter.secondary;
        // The detail screen always opens at position 1, whatever cell was tapped.
        int startPosition = 1;
        Bundle bundle = new Bundle();
        bundle.putInt("position", startPosition);
        bundle.putParcelableArrayList("list_gallery", photoList);

        o0.F_2 fragment = new GalleryDetailFragment2();

        fragment.S(bundle);
        String simpleName = GalleryDetailFragment2.class.getSimpleName();

        fragmentTransaction.m(R.id.fragment_container, fragment, simpleName);
        // Added to the back stack so Back returns to the grid.
        fragmentTransaction.d(null);

        fragmentTransaction.g();
    }

    public GalleryThumbnailHolder(View shopItemView, com.bumptech.glide.k requestManager, TaskHolder presenter, ArrayList items, GalleryItemView galleryItemView, int position) {
        super(shopItemView);
        this.requestManager = requestManager;
        this.galleryPresenter = presenter;
        this.items = items;
        this.galleryItemView = galleryItemView;

        // Only the photo view takes clicks, not the whole cell.
        shopItemView.findViewById(R.id.image_photo).setOnClickListener(this);
        this.position = position;
    }
}
