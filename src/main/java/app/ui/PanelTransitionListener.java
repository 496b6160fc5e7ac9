package app.ui;

import androidx.constraintlayout.motion.widget.MotionLayout;

import config.CardLayoutHelper;
import viewmodels.PlayerViewModel;

/**
 * Follows the player panel's motion (kind 14): progress 0 is the expanded player, 1 the mini player.
 * When a transition ends the panel is tagged EXPAND or CONTRACT and the shared collapsed state is
 * updated.
 */
public final class PanelTransitionListener implements MotionLayout.TransitionListener {
    public final int kind;
    public final PlayerFragment fragment;

    public PanelTransitionListener(int kind, PlayerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) {
    }

    @Override
    public final void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) {
    }

    @Override
    public final void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
        PlayerFragment f = fragment;
        boolean collapsed = motionLayout.getProgress() >= 1.0F;
        if (f.mainLayout != null) {
            f.mainLayout.setTag(collapsed ? "CONTRACT" : "EXPAND");
        }
        CardLayoutHelper.isActive = collapsed;
        PlayerViewModel.setCollapsed(collapsed);
        if (f.titleText != null) {
            f.titleText.setSelected(collapsed);
        }
        if (f.artistText != null) {
            f.artistText.setSelected(collapsed);
        }
        // The panel wraps its content (the main screen's player frame): the motion's last layout pass
        // measured it a step before the end, so one more pass gives it its end state's height (the
        // mini row alone, not a strip over the screen above it).
        motionLayout.post(motionLayout::requestLayout);
    }

    @Override
    public final void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) {
    }
}
