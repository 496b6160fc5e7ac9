/*
 * Maps a transition name to the view showing the currently selected photo, so a shared-element
 * transition can match it; classId decides where to look. 0 uses GalleryDetailFragment2's pager
 * page, 1 uses the list or grid section of a GalleryFragment, and any other value uses
 * GalleryDetailFragment's pager with SimpleGalleryActivity's index.
 */
package app.ui;

import android.view.View;

import collection.CompactMap;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.SimpleGalleryActivity;
import pager.PagerAdapterBase;
import recycler.ItemHolder;

import java.util.ArrayList;
import java.util.Objects;

public final class SharedElementMapper {
    public final int classId;
    public final BaseMusicFragment owner;

    public SharedElementMapper(BaseMusicFragment baseMusicFragment, int i) {
        this.classId = i;
        this.owner = baseMusicFragment;
    }

    /**
     * Only the first name in arrayList is used, so the list must hold at least one entry. When the
     * selected page or view holder has no view, nothing is added.
     */
    public final void mapSharedElements(ArrayList arrayList, CompactMap sharedElements) {
        ItemHolder findViewHolderForLayoutPosition;
        int i = this.classId;
        BaseMusicFragment baseMusicFragment = this.owner;
        switch (i) {
            case 0:
                GalleryDetailFragment2 galleryDetailFragment2 = (GalleryDetailFragment2) baseMusicFragment;
                PagerAdapterBase adapter = galleryDetailFragment2.binding.pager.getAdapter();
                Objects.requireNonNull(adapter);
                // The page for the selected index comes from instantiateItem, and its rootView,
                // when present, is searched for R.id.image.
                View pageView = adapter.instantiateItem(galleryDetailFragment2.binding.pager, GalleryActivity.selectedPhotoIndex).rootView;
                if (pageView != null) {
                    sharedElements.put((String) arrayList.get(0), pageView.findViewById(R.id.image));
                    return;
                }
                return;
            case 1:
                GalleryFragment galleryFragment = (GalleryFragment) baseMusicFragment;
                // layoutMode 0 reads the list section; any other value reads the grid section.
                if (galleryFragment.layoutMode == 0) {
                    findViewHolderForLayoutPosition = galleryFragment.pagerHolder.listSection.findViewHolder(GalleryActivity.selectedPhotoIndex);
                } else {
                    findViewHolderForLayoutPosition = galleryFragment.pagerHolder.gridSection.findViewHolder(GalleryActivity.selectedPhotoIndex);
                }
                // A null holder leaves the map unchanged.
                if (findViewHolderForLayoutPosition != null) {
                    sharedElements.put((String) arrayList.get(0), findViewHolderForLayoutPosition.itemView.findViewById(2131362375));
                    return;
                }
                return;
            default:
                GalleryDetailFragment galleryDetailFragment = (GalleryDetailFragment) baseMusicFragment;
                // Same lookup as mode 0, but driven by SimpleGalleryActivity.selectedPhotoIndex.
                View pageView2 = galleryDetailFragment.binding.pager.getAdapter().instantiateItem(galleryDetailFragment.binding.pager, SimpleGalleryActivity.selectedPhotoIndex).rootView;
                if (pageView2 != null) {
                    sharedElements.put((String) arrayList.get(0), pageView2.findViewById(R.id.image));
                    return;
                }
                return;
        }
    }
}
