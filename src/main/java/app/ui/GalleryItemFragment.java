package app.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import databinding.FragmentGalleryItemBinding;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ImageInfo;

/**
 * One page of a gallery pager (GalleryPagerAdapter): the picture of the "gallery" argument, full
 * size. Its image carries the transition name of the thumbnail it was opened from ("viewtype"
 * GRID or LIST + "_IMG" + the picture's number), and the pager's postponed enter transition starts
 * once the picture is shown or failed. While the picture is being saved (hidden) the page shows
 * its progress.
 */
public class GalleryItemFragment extends Fragment {
    public FragmentGalleryItemBinding binding;
    public ImageInfo imageInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new FragmentGalleryItemBinding(null, inflater.inflate(R.layout.fragment_gallery_item, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        imageInfo = arguments.getParcelable("gallery");
        String viewType = arguments.getString("viewtype");
        if (viewType != null) {
            binding.image.setTransitionName(viewType + "_IMG" + imageInfo.type);
        }
        binding.actionBar.setVisibility(imageInfo.hidden ? View.VISIBLE : View.GONE);
        binding.shareButton.setVisibility(imageInfo.hidden ? View.VISIBLE : View.GONE);
        // The saved file is the caption's picture; the list's thumbnails come from url.
        String picture = imageInfo.caption != null && !imageInfo.caption.isEmpty() ? imageInfo.caption : imageInfo.url;
        Glide.with(this).load(picture).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                startParentTransition();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                startParentTransition();
                return false;
            }
        }).into(binding.image);
    }

    private void startParentTransition() {
        Fragment parent = getParentFragment();
        if (parent != null) {
            parent.startPostponedEnterTransition();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }
}
