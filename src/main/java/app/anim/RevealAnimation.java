/*
 * Moves one view's reveal by elapsed time, taking progress from 0 to 1 forward, or back to 0 after
 * reverse, by adding elapsed milliseconds times a per-millisecond step. Each advance passes the
 * progress, run through the interpolator if there is one, to target.update. The constructor adds
 * the animation to host.active and takes the first step at once. While progress is unfinished or
 * the target asks to continue, host.layout is invalidated. At the end the view's tags are stamped
 * and cleared, and the animation is added to host.finished.
 */
package app.anim;

import android.graphics.Rect;
import android.view.animation.Interpolator;

import java.util.ArrayList;

import motionutil.ScratchBuffer;

public final class RevealAnimation {
    public final Provider host;
    public final RevealTarget target;
    /**
     * Length in milliseconds of the reverse run; -1 keeps the forward step, and 0 makes the
     * reversal instant.
     */
    public final int rate;
    public long lastNanos;
    public float progress;
    public float step;
    public final Interpolator interpolator; // can be null
    public final int showTag;
    public final int hideTag;
    public boolean finished;
    public final ScratchBuffer scratch;
    public boolean reversed;
    public final Rect bounds;

    public RevealAnimation(Provider host, RevealTarget target, int duration, int rate, int direction,
                          Interpolator interpolator, int showTag, int hideTag) {
        this.scratch = new ScratchBuffer(1);
        this.reversed = false;

        this.finished = false;
        this.host = host;
        this.target = target;
        this.rate = rate;
        this.lastNanos = System.nanoTime();
        if (host.active == null) {
            host.active = new ArrayList<>();
        }
        ((ArrayList) host.active).add(this);

        this.interpolator = interpolator;
        this.showTag = showTag;
        this.hideTag = hideTag;
        // Direction 3 marks the animation finished up front, so a forward run reaching 1 is not
        // added to host.finished, though a reversed run reaching 0 still is.
        if (direction == 3) {
            this.finished = true;
        }
        // Example: duration 300 gives a step of 1/300, so a 16 ms gap adds about 0.053; duration 0
        // makes any elapsed time jump straight to the clamped value 1.
        if (duration == 0) {
            step = Float.MAX_VALUE;
        } else {
            step = 1.0f / duration;
        }
        bounds = new Rect();
        advance();
    }

    public final void advance() {
        long currentNanos;
        long nanoDiff;
        float interpolatedProgress;
        if (reversed) {
            currentNanos = System.nanoTime();
            nanoDiff = currentNanos - lastNanos;
            lastNanos = currentNanos;
            // nanoDiff * 1.0E-6 turns nanoseconds into milliseconds, the unit that step is
            // measured in.
            progress -= (float) (nanoDiff * 1.0E-6) * step;
            if (progress < 0.0f) {
                progress = 0.0f;
            }
            float timeProgress = progress;
            float progress = interpolator == null ? timeProgress : interpolator.getInterpolation(timeProgress);

            // The target gets the interpolated value, while the end test below uses the raw time
            // progress.
            boolean willContinue = target.update(progress, currentNanos, target.view, scratch);

            if (timeProgress <= 0.0f) {
                if (showTag != -1) {
                    target.view.setTag(showTag, System.nanoTime());
                }
                if (hideTag != -1) {
                    target.view.setTag(hideTag, null);
                }
                ((ArrayList) host.finished).add(this);
            }

            // Redraws are requested until progress reaches 0 and the target no longer asks to
            // continue.
            if (timeProgress > 0.0f || willContinue) {
                ((MotionContainer) host.layout).invalidate();
            }
        } else {
            currentNanos = System.nanoTime();
            nanoDiff = currentNanos - lastNanos;
            lastNanos = currentNanos;
            progress = (float) (nanoDiff * 1.0E-6) * step + progress;
            if (progress >= 1.0f) {
                progress = 1.0f;
            }

            interpolatedProgress = interpolator == null ? progress : interpolator.getInterpolation(progress);

            boolean willContinue = target.update(interpolatedProgress, currentNanos, target.view, scratch);

            if (progress >= 1.0f) {
                if (showTag != -1) {
                    target.view.setTag(showTag, System.nanoTime());
                }
                if (hideTag != -1) {
                    target.view.setTag(hideTag, null);
                }
                if (!finished) {
                    ((ArrayList) host.finished).add(this);
                }
            }

            if (progress < 1.0f || willContinue) {
                ((MotionContainer) host.layout).invalidate();
            }
        }
    }

    public final void reverse() {
        reversed = true;
        if (rate != -1) {
            // Example: rate 200 gives a step of 0.005, so a full reversal from 1 takes 200 ms.
            step = rate == 0 ? Float.MAX_VALUE : 1.0f / (float) rate;
        }
        ((MotionContainer) host.layout).invalidate();
        // lastNanos is reset so the first reversed advance counts only the time since this call.
        lastNanos = System.nanoTime();
    }
}
