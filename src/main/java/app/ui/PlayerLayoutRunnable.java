package app.ui;

import databinding.PlayerBinding;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

/**
 * Layout work of the video panel, posted so it runs after the layout pass that asked for it:
 * kind 0 lays the panel out again after its video ratio changed, 1 recomputes the video frame for
 * a new panel size (retried a few times while the panel still has no size), 2 rebuilds the chapter
 * bar for a new bar width and 3 enters the full screen that was open before the view was rebuilt.
 */
public final class PlayerLayoutRunnable implements Runnable {
    private static final int MAX_LAYOUT_RETRIES = 3;

    public final PlayerVideoFragment fragment;
    public final PlayerBinding binding;
    public final int kind;

    public PlayerLayoutRunnable(PlayerVideoFragment fragment, PlayerBinding binding, int kind) {
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A runnable posted before the view was destroyed has nothing left to lay out.
        if (fragment.binding != binding || binding == null) {
            return;
        }
        switch (kind) {
            case 0:
                binding.motionLayout.requestLayout();
                fragment.buildSegmentBar();
                break;
            case 1:
                if (binding.motionLayout.getWidth() == 0 && fragment.layoutRetries < MAX_LAYOUT_RETRIES) {
                    fragment.layoutRetries++;
                    binding.motionLayout.post(this);
                    return;
                }
                fragment.onPictureInPictureChanged(fragment.inPictureInPicture);
                break;
            case 2:
                fragment.buildSegmentBar();
                break;
            default:
                fragment.setFullscreen(true);
                break;
        }
    }
}
