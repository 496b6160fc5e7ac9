/*
 * Animator listener that keeps all of AnimatorListenerAdapter's empty callbacks, for code that
 * needs a listener but no reaction.
 */
package app.ui;

import android.animation.AnimatorListenerAdapter;

public final class NoopAnimatorListener extends AnimatorListenerAdapter {
    public NoopAnimatorListener() {
    }
}
