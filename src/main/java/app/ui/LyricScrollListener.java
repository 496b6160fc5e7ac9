package app.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the lyric list's scroll state (kind 7) so the player scrolls to the current line smoothly
 * only while the user is not scrolling it.
 */
public final class LyricScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final PlayerFragment fragment;

    public LyricScrollListener(int kind, PlayerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        fragment.lyricScrollState = newState;
    }
}
