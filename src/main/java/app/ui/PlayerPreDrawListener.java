/*
 * Keeps the system bar style in step with the player layout before each draw. It calls
 * updateSystemBars only when the wanted state differs from the cached systemBarsDark, or when that
 * cache is null.
 */
package app.ui;

import android.view.ViewTreeObserver;

import databinding.PlayerBinding;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

public final class PlayerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final PlayerVideoFragment fragment;

    public PlayerPreDrawListener(PlayerVideoFragment playerVideoFragment) {
        this.fragment = playerVideoFragment;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        PlayerVideoFragment t = this.fragment;

        PlayerBinding binding = t.binding;
        if (binding != null && !t.isReleased) {
            boolean isFullScreen;
            // The player counts as full screen when the fullscreen flag is set or the motion
            // layout sits exactly at progress 0. Outside full screen, a progress of 0.5 gives
            // false.
            if (!t.fullscreen && binding.motionLayout.getProgress() != 0.0f) {
                isFullScreen = false;
            } else {
                isFullScreen = true;
            }

            Boolean bool = t.systemBarsDark;
            if (bool == null || bool.booleanValue() != isFullScreen) {
                t.updateSystemBars(isFullScreen);
            }
        }
        // Returning true lets the frame draw.
        return true;
    }
}
