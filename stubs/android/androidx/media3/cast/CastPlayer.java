// Stand-in for media3-cast (androidx.media3:media3-cast), which no registry here serves.
package androidx.media3.cast;

import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A player whose media plays on the receiver of the current Cast session: every call goes to that
 * session's RemoteMediaClient, and the player listeners hear of play and state changes.
 */
public class CastPlayer {
    private final CastContext castContext;
    private final CopyOnWriteArrayList<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Only stored here and cleared on release; this stub never calls it when a Cast session starts
     * or ends, while the media3 CastPlayer calls onCastSessionAvailable and
     * onCastSessionUnavailable.
     */
    private SessionAvailabilityListener sessionAvailabilityListener;
    private boolean playWhenReady;
    private int playbackState = Player.STATE_IDLE;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private boolean released;

    public CastPlayer(CastContext castContext) {
        this.castContext = castContext;
    }

    private RemoteMediaClient client() {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session == null ? null : session.getRemoteMediaClient();
    }

    public boolean isCastSessionAvailable() {
        return client() != null;
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        sessionAvailabilityListener = listener;
    }

    public void addListener(Player.Listener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Loads the item on the receiver at its start, to play when ready; the item's URI is the
     * stream and its metadata the title.
     */
    public void setMediaItem(MediaItem mediaItem) {
        RemoteMediaClient client = client();
        if (client == null || mediaItem == null || mediaItem.localConfiguration == null) {
            return;
        }
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        if (mediaItem.mediaMetadata.title != null) {
            metadata.putString(MediaMetadata.KEY_TITLE, mediaItem.mediaMetadata.title.toString());
        }
        MediaInfo info = new MediaInfo.Builder(mediaItem.localConfiguration.uri.toString())
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mediaItem.localConfiguration.mimeType)
                .setMetadata(metadata)
                .build();
        client.load(new MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(playWhenReady).build());
        // The state turns ready as soon as the load is sent, without waiting for any status from
        // the receiver, which the media3 CastPlayer follows for its state.
        setPlaybackState(Player.STATE_READY);
    }

    public void prepare() {
        RemoteMediaClient client = client();
        setPlaybackState(client != null && client.hasMediaSession() ? Player.STATE_READY : Player.STATE_IDLE);
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        RemoteMediaClient client = client();
        if (client != null && client.hasMediaSession()) {
            if (playWhenReady) {
                client.play();
            } else {
                client.pause();
            }
        }
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            for (Player.Listener listener : listeners) {
                listener.onPlayWhenReadyChanged(playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST);
            }
        }
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void play() {
        setPlayWhenReady(true);
    }

    public void pause() {
        setPlayWhenReady(false);
    }

    public boolean isPlaying() {
        RemoteMediaClient client = client();
        return client != null && client.isPlaying();
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void seekTo(long positionMs) {
        RemoteMediaClient client = client();
        if (client != null) {
            client.seek(positionMs);
        }
    }

    public long getCurrentPosition() {
        RemoteMediaClient client = client();
        return client == null ? 0L : client.getApproximateStreamPosition();
    }

    public long getDuration() {
        RemoteMediaClient client = client();
        return client == null ? 0L : client.getStreamDuration();
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters;
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void stop() {
        RemoteMediaClient client = client();
        if (client != null) {
            client.stop();
        }
        setPlaybackState(Player.STATE_IDLE);
    }

    public void release() {
        released = true;
        sessionAvailabilityListener = null;
        listeners.clear();
    }

    public boolean isReleased() {
        return released;
    }

    private void setPlaybackState(int state) {
        if (playbackState != state) {
            playbackState = state;
            for (Player.Listener listener : listeners) {
                listener.onPlaybackStateChanged(state);
            }
        }
    }
}
