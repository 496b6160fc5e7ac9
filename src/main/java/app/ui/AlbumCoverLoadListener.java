package app.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.GlideException;

import imageload.ImageLoadListener;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;

/**
 * Load listener for the album cover. Both modes reveal the background once an image is ready, and
 * failures are ignored.
 */
public final class AlbumCoverLoadListener implements ImageLoadListener {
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
    public final void onLoadFailed(GlideException glideException) {
    }

    @Override
    public final void onResourceReady(Object obj) {
        MyAlbumDetailFragment myAlbumDetailFragment = this.fragment;
        switch (this.mode) {
            case 0:
                Drawable drawable = (Drawable) obj;
                // The background stays hidden until the image is ready, so a failed load keeps it
                // invisible.
                myAlbumDetailFragment.binding.coverBackground.setVisibility(0);
                return;
            default:
                Drawable drawable2 = (Drawable) obj;
                myAlbumDetailFragment.binding.coverBackground.setVisibility(0);
                return;
        }
    }
}
