/*
 * Animation-end callback that sets alpha 0 on a PlayerFragment's voiceLine and, for any kind other
 * than 0, on its voiceBadge too, so the faded views stay invisible afterwards.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AlphaHideListener extends AnimatorListenerAdapter {
    /**
     * Kind 0 clears only voiceLine. Every other value also clears voiceBadge.
     */
    public final int kind;
    public final PlayerFragment target;

    public AlphaHideListener(PlayerFragment playerFragment, int kind) {
        this.kind = kind;
        this.target = playerFragment;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch(this.kind) {
            case 0:
                super.onAnimationEnd(animator);
                this.target.voiceLine.setAlpha(0f);
                return;
            default:
                super.onAnimationEnd(animator);
                this.target.voiceLine.setAlpha(0f);
                this.target.voiceBadge.setAlpha(0f);
        }
    }
}
