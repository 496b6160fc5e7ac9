/*
 * Swaps an album row between its front and back panels when run, using a mode fixed at
 * construction. Mode 0 hides the front, shows the back and plays a 300 ms FadeInDown on it, with a
 * DelayedPostAnimatorListener attached. Any other mode reverses the swap and plays the same
 * technique with zero duration, so the front panel appears at once. Both branches reach the panels
 * through the holder's binding.
 */
package app.ui.adapter;

import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public final class FadeInRunnable implements Runnable {
    public final int mode;
    public final AlbumViewHolder3 holder;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The outgoing panel is hidden before the incoming one is shown, so the two panels
                // are never visible together.
                holder.binding.frontPanel.setVisibility(View.INVISIBLE);
                holder.binding.backPanel.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeInDown)
                        .duration(300)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new DelayedPostAnimatorListener(holder))
                        .playOn(holder.binding.backPanel);
                break;

            default:
                holder.binding.backPanel.setVisibility(View.INVISIBLE);
                holder.binding.frontPanel.setVisibility(View.VISIBLE);
                YoYo.with(Techniques.FadeInDown)
                        .duration(0)
                        .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .playOn(holder.binding.frontPanel);
                break;
        }
    }

    public FadeInRunnable(AlbumViewHolder3 holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }
}
