/*
 * Calls j0(0) on the gallery view's scrollBar for type 0, or on its thumbBar for any other type.
 * It reaches the GalleryFragment through the ReferenceHolder's reference field, which must hold a
 * GalleryFragment or the cast fails.
 */
package app.ui;

import app.listener.ReferenceHolder;

public final class ScrollResetRunnable implements Runnable {
    public final int type;
    public final ReferenceHolder target;

    public ScrollResetRunnable(ReferenceHolder referenceHolder, int i) {
        this.type = i;
        this.target = referenceHolder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((GalleryFragment) this.target.reference).galleryView.scrollBar.j0(0);
                return;
            default:
                ((GalleryFragment) this.target.reference).galleryView.thumbBar.j0(0);
                return;
        }
    }
}
