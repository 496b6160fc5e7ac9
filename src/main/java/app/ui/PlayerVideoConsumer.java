package app.ui;

import io.reactivex.rxjava3.functions.Consumer;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.Product;

/**
 * Kind 2: the video player moved on to the next queue entry; that entry is now the one playing,
 * and the panel loads its card (title, subtitles, chapters) as for any new video.
 */
public final class PlayerVideoConsumer implements Consumer<Object> {
    public final int kind;
    public final PlayerVideoEventListener listener;

    public PlayerVideoConsumer(int kind, PlayerVideoEventListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        PlayerVideoFragment fragment = listener.fragment;
        Product product = (Product) value;
        if (fragment.binding == null || product == null) {
            return;
        }
        fragment.viewModel.playingProduct = product;
        fragment.observeVideoList();
    }
}
