/*
 * Handles clicks on the gallery screen. Types 0 and 1 set the fragment's viewMode to that number,
 * set GalleryActivity's static isSelectionMode flag, and refresh. Any other type forwards to the
 * host activity's onBackPressed.
 */
package app.ui;

import android.view.View;

import io.zenderen.zenderen.activity.GalleryActivity;

public final class GalleryClickListener3 implements View.OnClickListener {
    public final int type;
    /**
     * Holds the GalleryFragment. Its own activity field is used for back navigation.
     */
    public final GalleryFragment activity;

    public GalleryClickListener3(GalleryFragment galleryFragment, int i) {
        this.type = i;
        this.activity = galleryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                GalleryFragment galleryFragment = this.activity;
                galleryFragment.viewMode = 0;
                GalleryActivity.isSelectionMode = true;
                galleryFragment.refresh();
                return;
            case 1:
                GalleryFragment galleryFragment2 = this.activity;
                galleryFragment2.viewMode = 1;
                GalleryActivity.isSelectionMode = true;
                galleryFragment2.refresh();
                return;
            default:
                this.activity.activity.onBackPressed();
                return;
        }
    }
}
