/*
 * Glide listener for album cover loads: when the image is ready it makes the fragment's
 * coverBackground view visible. Both callbacks return false, so Glide itself still puts the
 * result, or its error handling, on the target.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;

public final class AlbumCoverLoadListener implements RequestListener<Drawable> {
    public final int mode;
    public final MyAlbumDetailFragment fragment;

    public AlbumCoverLoadListener(MyAlbumDetailFragment myAlbumDetailFragment, int i) {
        this.mode = i;
        this.fragment = myAlbumDetailFragment;
    }

    private final void ignoreLoadFailure(GlideException glideException) {
    }

    private final void ignoreLoadError(GlideException glideException) {
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false leaves failure handling to Glide, and the cover background keeps
        // whatever visibility it already had.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable obj, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        MyAlbumDetailFragment myAlbumDetailFragment = this.fragment;
        // Both mode branches do the same work, so the mode chosen by the caller does not change
        // the outcome; setVisibility(0) is View.VISIBLE.
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) obj;
                myAlbumDetailFragment.binding.coverBackground.setVisibility(0);
                return false;
            default:
                Drawable drawable2 = (Drawable) obj;
                myAlbumDetailFragment.binding.coverBackground.setVisibility(0);
                return false;
        }
    }
}
