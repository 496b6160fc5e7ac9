/*
 * Calls updateFocus(null) on the album edit fragment whenever the watched view loses focus, and
 * does nothing when it gains focus. Both type values run the same code, so the type only tells
 * listener instances apart.
 */
package app.ui;

import android.view.View;

import io.zenderen.zenderen.fragment.MyAlbumEditFragment;

import java.util.ArrayList;

public final class AlbumFocusListener implements View.OnFocusChangeListener {
    public final int type;
    public final MyAlbumEditFragment fragment;

    public AlbumFocusListener(MyAlbumEditFragment myAlbumEditFragment, int i) {
        this.type = i;
        this.fragment = myAlbumEditFragment;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        MyAlbumEditFragment myAlbumEditFragment = this.fragment;
        switch (this.type) {
            case 0:
                ArrayList arrayList = MyAlbumEditFragment.selectedImages;
                if (!hasFocus) {
                    myAlbumEditFragment.updateFocus(null);
                }
                return;
            default:
                ArrayList arrayList2 = MyAlbumEditFragment.selectedImages;
                if (!hasFocus) {
                    myAlbumEditFragment.updateFocus(null);
                }
                return;
        }
    }
}
