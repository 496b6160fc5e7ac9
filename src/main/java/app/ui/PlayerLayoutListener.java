/*
 * Reacts to layout changes of a player view by posting PlayerLayoutRunnable work to the view, so
 * it runs after the current layout pass. Kind 0 tracks both dimensions, saves them on the fragment
 * and posts a runnable of kind 1. Any other kind watches only the width and posts a runnable of
 * kind 2.
 */
package app.ui;

import android.view.View;

import databinding.PlayerBinding;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.ArrayList;

public final class PlayerLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final PlayerVideoFragment fragment;

    public PlayerLayoutListener(PlayerVideoFragment playerVideoFragment, int i) {
        this.kind = i;
        this.fragment = playerVideoFragment;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                PlayerVideoFragment playerVideoFragment = this.fragment;
                PlayerBinding playerVideoBinding = playerVideoFragment.binding;
                // Stops when binding is gone or the new width or height is zero or less.
                if (playerVideoBinding == null || i3 <= i || i4 <= i2) {
                    return;
                }
                int i9 = i3 - i;
                // With old bounds 0,0,1080,608 and new bounds 0,0,1080,720, the height differs, so
                // the size is stored, layoutRetries restarts at 0 and the runnable is posted. When
                // both sizes are unchanged, nothing is posted.
                if (i9 != i7 - i5 || (i4 - i2) != i8 - i6) {
                    playerVideoFragment.videoWidth = i9;
                    playerVideoFragment.videoHeight = i4 - i2;
                    playerVideoFragment.layoutRetries = 0;
                    view.post(new PlayerLayoutRunnable(playerVideoFragment, playerVideoBinding, 1));
                    return;
                }
                return;
            default:
                ArrayList arrayList = PlayerVideoFragment.speedOptions;
                PlayerVideoFragment playerVideoFragment2 = this.fragment;
                // Only a positive width that differs from the old width gets past this check; a
                // change in height alone is ignored on this path.
                if (i3 - i <= 0 || i3 - i == i7 - i5) {
                    return;
                }
                PlayerBinding playerVideoBinding2 = playerVideoFragment2.binding;
                view.post(new PlayerLayoutRunnable(playerVideoFragment2, playerVideoBinding2, 2));
                return;
        }
    }
}
