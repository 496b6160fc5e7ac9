/*
 * Runs delayed UI actions for the video player, chosen by action. PlayerClickListener2 posts modes
 * 0 and 1 one second after rewind and forward taps. Mode 0 hides the rewind overlay and resets its
 * tap counter, and mode 1 does the same for forward, so the next tap starts again from ten
 * seconds. Any other action turns the controller on and toggles it between shown and hidden.
 */
package app.ui;

import android.view.View;

import androidx.media3.ui.PlayerView;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

public final class PlayerHideRunnable implements Runnable {
    public final int action;
    public final PlayerVideoFragment fragment;

    public PlayerHideRunnable(PlayerVideoFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                PlayerVideoFragment playerFragment = this.fragment;
                playerFragment.binding.rewindLayout.setVisibility(View.GONE);
                playerFragment.rewindCount = 0;
                break;
            case 1:
                PlayerVideoFragment playerFragment2 = this.fragment;
                playerFragment2.binding.forwardLayout.setVisibility(View.GONE);
                playerFragment2.forwardCount = 0;
                break;
            default:
                PlayerVideoFragment fragment = this.fragment;
                // The controller is turned on before the toggle, so show and hide work even if it
                // was turned off earlier.
                fragment.binding.playerView.setUseController(true);
                if (fragment.binding.playerView.isControllerFullyVisible()) {
                    fragment.binding.playerView.hideController();
                } else {
                    PlayerView playerView = fragment.binding.playerView;
                    playerView.showController();
                }
                break;

        }

    }

}
