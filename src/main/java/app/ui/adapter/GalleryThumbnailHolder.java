/*
 * Opens the photo detail screen when a gallery thumbnail's photo is tapped, animating that photo
 * as a shared element. The constructor wires the click only to the image_photo view. onClick
 * records the tapped index in static GalleryActivity fields and excludes the tapped view from the
 * gallery fragment's exit transition. It then replaces the container with a GalleryDetailFragment2
 * built from the presenter's photo list. The TaskHolder presenter is shared state: primary must be
 * the GalleryFragment and secondary the photo list.
 */
package app.ui.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import J7.GalleryItemView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.transition.TransitionSet;

import com.bumptech.glide.RequestManager;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GalleryActivity;

import app.zenderen.support.TaskHolder;

import app.ui.GalleryDetailFragment2;
import app.ui.GalleryFragment;

import java.util.ArrayList;

public final class GalleryThumbnailHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final TaskHolder galleryPresenter;
    public final GalleryItemView galleryItemView;
    /** Same binding as {@link #galleryItemView} (the adapter's name for it). */
    public final GalleryItemView binding;
    public final int position;
    public final ArrayList items;
    public final RequestManager requestManager;

    @Override
    public final void onClick(View view) {
        // Reads the adapter position at click time rather than the position field captured at
        // construction, so inserts or moves since binding are reflected.
        int position = getBindingAdapterPosition();

        GalleryActivity.selectedPhotoIndex = position;
        GalleryActivity.isSelectionMode = false;
        ((TransitionSet) ((GalleryFragment) this.galleryPresenter.primary).getExitTransition()).excludeTarget(view, true);

        // The listener is registered on image_photo itself, and findViewById returns the view when
        // its own id matches, so this is the tapped view.
        ImageView imageView = view.findViewById(R.id.image_photo);
        AppCompatActivity activity = (AppCompatActivity) view.getContext();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.setReorderingAllowed(true);

        // Shared element for the transition into the detail screen
        ImageView photoImageView = imageView;
        String transitionName = photoImageView.getTransitionName();
        // The same transition name is used as the target name, so the detail screen's image must
        // carry that name for the animation to match.
        fragmentTransaction.addSharedElement(photoImageView, transitionName);

        ArrayList photoList = (ArrayList) this.galleryPresenter.secondary;
        int startPosition = 1;
        Bundle bundle = new Bundle();
        bundle.putInt("position", startPosition);
        bundle.putParcelableArrayList("list_gallery", photoList);

        Fragment fragment = new GalleryDetailFragment2();

        fragment.setArguments(bundle);
        String simpleName = GalleryDetailFragment2.class.getSimpleName();

        fragmentTransaction.replace(R.id.fragment_container, fragment, simpleName);
        fragmentTransaction.addToBackStack(null);

        fragmentTransaction.commit();
    }

    public GalleryThumbnailHolder(View shopItemView, RequestManager requestManager, TaskHolder presenter, ArrayList items, GalleryItemView galleryItemView, int position) {
        super(shopItemView);
        this.requestManager = requestManager;
        this.galleryPresenter = presenter;
        this.items = items;
        this.galleryItemView = galleryItemView;
        this.binding = galleryItemView;

        shopItemView.findViewById(R.id.image_photo).setOnClickListener(this);
        this.position = position;
    }
}
