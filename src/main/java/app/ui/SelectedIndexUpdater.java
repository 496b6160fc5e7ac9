/*
 * Used with forEach over the fragment's allTracks to point pageCount at the item whose artistId
 * equals cardNo.
 */
package app.ui;

import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.models.ContentItem;

import java.util.function.Consumer;

public final class SelectedIndexUpdater implements Consumer {
    public final SwiperFragment fragment;

    public SelectedIndexUpdater(SwiperFragment swiperFragment) {
        this.fragment = swiperFragment;
    }

    @Override
    public final void accept(Object obj) {
        ContentItem contentItem = (ContentItem) obj;
        SwiperFragment swiperFragment = this.fragment;
        // Items that don't match leave pageCount unchanged; when several match, the last one
        // visited wins, and indexOf gives the first position equal to it.
        if (swiperFragment.cardNo == contentItem.artistId) {
            swiperFragment.pageCount = swiperFragment.allTracks.indexOf(contentItem);
        }
    }
}
