package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.transition.TransitionInflater;

import com.google.gson.internal.sql.AppUtils;

import app.ui.adapter.ContentAdapter3;
import databinding.FragmentGalleryGridBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.models.ArrayPair;
import viewmodels.ContentViewModel;

import java.util.ArrayList;

/**
 * The album gallery's thumbnails (GalleryActivity, opened by ScreenObserver kind 2 with the album's
 * gallery in ContentViewModel.favoriteLiveData). A tap on a thumbnail (GalleryThumbnailHolder) opens
 * the pager, GalleryDetailFragment2, at that picture with a shared-element transition; the other
 * thumbnails fade out. The header's back button closes the gallery.
 */
public class GalleryFragment extends BaseMusicFragment {
    /** The layout asked for (GalleryClickListener3): 0 thumbnails in two columns. */
    public int viewMode;
    /** The layout on screen, where the shared-element mapping looks for the picture's view. */
    public int layoutMode = -1;
    public FragmentGalleryGridBinding pagerHolder;
    /** The album's pictures (ImageInfo), as the view model's answer holds them. */
    public ArrayList galleryItems = new ArrayList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AppUtils.logScreenView(activity, "갤러리", "Gallery");
        Bundle arguments = getArguments();
        if (arguments != null) {
            viewMode = arguments.getInt("position");
        }
        pagerHolder = new FragmentGalleryGridBinding(null, inflater.inflate(R.layout.fragment_gallery_grid, container, false));
        // The thumbnails fade out behind the picture that moves into the pager; the tapped one is
        // left out of the fade by its holder and moves as the shared element (same transition name).
        setExitTransition(TransitionInflater.from(requireContext()).inflateTransition(R.transition.gallery_exit_transition));
        return pagerHolder.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Object value = ContentViewModel.favoriteLiveData == null ? null : ContentViewModel.favoriteLiveData.getValue();
        if (value instanceof ArrayPair && ((ArrayPair) value).first != null) {
            galleryItems = ((ArrayPair) value).first;
        }
        pagerHolder.header.tvTitle.setText(R.string.gallery);
        pagerHolder.header.backButton.setOnClickListener(new GalleryClickListener3(this, 2));
        pagerHolder.gridButton.setOnClickListener(new GalleryClickListener3(this, 0));
        refresh();
    }

    /**
     * Lays the pictures out in the view mode asked for and keeps the selected picture in view (on
     * the way back from the pager it is the one last shown there).
     */
    public void refresh() {
        if (pagerHolder == null) {
            return;
        }
        layoutMode = viewMode;
        pagerHolder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        pagerHolder.recyclerView.setAdapter(new ContentAdapter3(galleryItems, this, viewMode));
        if (GalleryActivity.selectedPhotoIndex < galleryItems.size()) {
            pagerHolder.recyclerView.scrollToPosition(GalleryActivity.selectedPhotoIndex);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pagerHolder = null;
    }
}
