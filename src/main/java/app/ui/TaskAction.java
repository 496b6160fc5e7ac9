package app.ui;

import android.view.View;

import androidx.media3.ui.PlayerView;

import io.reactivex.rxjava3.functions.Consumer;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

/**
 * Small actions of the video player. Kind 1 follows the video controller: in full screen the
 * title bar shows and hides with it. Kind 3 runs when a queue entry whose card is gone has been
 * taken out of the queue: the player goes on with the entry that plays now.
 */
public final class TaskAction implements PlayerView.ControllerVisibilityListener, Consumer<Object> {
    public final int kind;
    public final Object target;

    public TaskAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        PlayerVideoFragment fragment = (PlayerVideoFragment) target;
        if (fragment.binding != null && fragment.fullscreen) {
            fragment.binding.topBar.setVisibility(visibility == View.VISIBLE ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void accept(Object result) {
        PlayerVideoFragment fragment = ((PlaybackItemObserver) target).playerFragmentRef.fragment;
        if (fragment.binding == null) {
            return;
        }
        fragment.viewModel.playingProduct = null;
        fragment.observeVideoList();
    }
}
