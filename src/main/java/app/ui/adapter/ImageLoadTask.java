/*
 * Defers a thumbnail load for a ContentViewHolder. When run executes, it passes the holder's
 * RequestManager, the stored ImageInfo and a target view to ContentViewHolder.loadThumbnail.
 */
package app.ui.adapter;

import com.makeramen.roundedimageview.RoundedImageView;

import io.zenderen.zenderen.models.ImageInfo;

// Loads the item's thumbnail into one of the owner's two image views, chosen by kind.
public final class ImageLoadTask implements Runnable {
    public final int kind;
    public final ContentViewHolder owner;
    public final ImageInfo item;

    @Override
    public void run() {
        // Kind 0 targets primaryImage; every other value targets secondaryImage.
        switch (this.kind) {
            case 0:
                ContentViewHolder outer = this.owner;
                RoundedImageView thumbnailView = outer.binding.primaryImage;
                ContentViewHolder.loadThumbnail(outer.requestManager, this.item, thumbnailView);
                break;
            default:
                ContentViewHolder outer2 = this.owner;
                RoundedImageView thumbnailView2 = outer2.binding.secondaryImage;
                ContentViewHolder.loadThumbnail(outer2.requestManager, this.item, thumbnailView2);
                break;
        }
    }

    /**
     * The target view is read from the owner's binding when run executes, not here.
     */
    public ImageLoadTask(ContentViewHolder owner, ImageInfo item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }
}
