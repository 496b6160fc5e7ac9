package app.ui;

import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.ResultCallback;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

/**
 * The result of loading the video card on the Cast receiver: the cast is no longer pending, and
 * once it plays there the receiver shows the subtitles of the chosen language.
 */
public final class CastLoadCallback implements ResultCallback<RemoteMediaClient.MediaChannelResult> {
    public final PlayerVideoFragment fragment;

    public CastLoadCallback(PlayerVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(RemoteMediaClient.MediaChannelResult result) {
        fragment.pendingCast = false;
        if (fragment.binding != null && result.getStatus().isSuccess()) {
            fragment.loadSubtitles();
        }
    }
}
