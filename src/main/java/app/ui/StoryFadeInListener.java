package app.ui;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener of a story line's fade-in; the line stays as the fade leaves it.
 */
public final class StoryFadeInListener extends AnimatorListenerAdapter {
}
