package app.listener;

import io.zenderen.zenderen.activity.FullscreenAudioPlayerActivity;

/**
 * Shows the play state on a player screen's play button: kind 0 the full-screen audio player,
 * pause icon while playing and play icon otherwise.
 */
public final class PlaybackStateRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean playing;

    public PlaybackStateRunnable(int kind, Object target, boolean playing) {
        this.kind = kind;
        this.target = target;
        this.playing = playing;
    }

    @Override
    public final void run() {
        FullscreenAudioPlayerActivity activity = (FullscreenAudioPlayerActivity) target;
        if (activity.binding != null) {
            activity.binding.playButton.setImageResource(playing ? 2131230965 : 2131230967);
        }
    }
}
