/*
 * Receives the outcome of a thumbnail image load for one bound holder, and once the item at the
 * selected photo index reports back, calls W on the gallery fragment at most once per shared flag.
 * kind picks the holder type. 0 means a GalleryThumbnailHolder whose presenter carries the
 * fragment and an AtomicBoolean. Any other value means an ImageItemHolder whose CoroutineHolder
 * carries them. Both methods apply the same rule, so it does not matter whether the callback
 * carries a GlideException or a resource.
 */
package app.ui.adapter;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.load.engine.GlideException;

import io.zenderen.zenderen.activity.GalleryActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import app.ui.GalleryFragment;
import util.CoroutineHolder;

public final class ThumbnailLoadListener implements x3.f_2 {
    public final int kind;
    public final d2.e0_2 holder;
    /**
     * The position captured at construction, compared later against
     * GalleryActivity.selectedPhotoIndex.
     */
    public final int position;

    public ThumbnailLoadListener(d2.e0_2 holder, int position, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void b(GlideException e) {
        switch (kind) {
            case 0: {
                GalleryThumbnailHolder galleryThumbnailHolder = (GalleryThumbnailHolder) holder;

                AppCompatImageView content = galleryThumbnailHolder.galleryItemView.imageView;
                // Only the selected item notifies the fragment, and only once
                if (GalleryActivity.selectedPhotoIndex == position) {
                    // getAndSet(true) returns the old value, so only the first callback to arrive
                    // for the selected item gets past this check; later ones, from either method
                    // or another holder sharing the flag, break out.
                    if (((AtomicBoolean) galleryThumbnailHolder.galleryPresenter.tertiary).getAndSet(true))
                        break;
                    ((GalleryFragment) galleryThumbnailHolder.galleryPresenter.primary).W();
                    break;
                }

                break;
            }
            default: {
                ImageItemHolder holderImpl = (ImageItemHolder) holder;
                AppCompatImageView view = holderImpl.galleryItemView.imageView;
                CoroutineHolder coroutineHolder = holderImpl.listener;
                // getClass() throws a NullPointerException here if the holder has no listener,
                // before the flag is read.
                coroutineHolder.getClass();

                if (GalleryActivity.selectedPhotoIndex == position && !((AtomicBoolean) coroutineHolder.loaded).getAndSet(true)) {
                    ((GalleryFragment) coroutineHolder.fragment).W();
                    break;
                }

                break;
            }
        }
    }

    @Override
    public final void l(Object resource) {
        switch (kind) {
            case 0: {
                Drawable drawable = (Drawable) resource;
                GalleryThumbnailHolder thumbViewHolder = (GalleryThumbnailHolder) holder;
                AppCompatImageView content = thumbViewHolder.galleryItemView.imageView;
                int i = position;

                if (GalleryActivity.selectedPhotoIndex == i) {
                    if (((AtomicBoolean) thumbViewHolder.galleryPresenter.tertiary).getAndSet(true))
                        break;
                    ((GalleryFragment) thumbViewHolder.galleryPresenter.primary).W();
                    break;
                }

                break;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                ImageItemHolder holderImpl = (ImageItemHolder) holder;
                AppCompatImageView view = holderImpl.galleryItemView.imageView;
                CoroutineHolder coroutineHolder = holderImpl.listener;

                coroutineHolder.getClass();
                // Same once-only check as in b, with the flag and fragment read from the
                // CoroutineHolder instead of the presenter.
                if (GalleryActivity.selectedPhotoIndex == position && !((AtomicBoolean) coroutineHolder.loaded).getAndSet(true)) {
                    ((GalleryFragment) coroutineHolder.fragment).W();
                }
                break;
            }
        }
    }
}
