/*
 * Page-change listener that keeps a gallery pager's two-digit page counter and the matching static
 * selection index in step with the page on screen. Mode 0 serves GalleryDetailFragment2 and also
 * refreshes its share-button alpha. Any other mode casts the owner to GalleryDetailFragment and
 * writes SimpleGalleryActivity.position.
 */
package app.ui;

import io.zenderen.zenderen.activity.GalleryActivity;
import io.zenderen.zenderen.activity.SimpleGalleryActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.Locale;

public final class GalleryPageListener implements ViewPager.OnPageChangeListener {
    public final int mode;
    public final BaseMusicFragment owner;

    public GalleryPageListener(BaseMusicFragment baseMusicFragment, int i) {
        this.mode = i;
        this.owner = baseMusicFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.mode) {
            case 0:
                GalleryDetailFragment2 galleryDetailFragment2 = (GalleryDetailFragment2) this.owner;
                // Pages are zero-based, so page 0 displays "01".
                galleryDetailFragment2.binding.pageCounter.setText(String.format(Locale.ROOT, "%02d", Integer.valueOf(i + 1)));
                // Written before updateLikeAlpha runs, and read later by the fragment's like and
                // save paths.
                GalleryActivity.selectedPhotoIndex = i;
                galleryDetailFragment2.updateLikeAlpha(i);
                return;
            default:
                GalleryDetailFragment galleryDetailFragment = (GalleryDetailFragment) this.owner;
                galleryDetailFragment.binding.pageCounter.setText(String.format(Locale.ROOT, "%02d", Integer.valueOf(i + 1)));
                SimpleGalleryActivity.position = i;
                return;
        }
    }

    @Override
    public final void onPageScrolled(int i, float f, int offsetPixels) {
    }
}
