package app.ui;

import android.view.MotionEvent;
import android.view.View;


import java.util.Objects;

/**
 * Mode 0 handles touches on player panels and takes a PlayerFragment; any other mode takes a
 * PlaybackController and only watches releases.
 */
public final class ViewTouchListener implements View.OnTouchListener {
    public final int mode;
    public final Object value;

    public ViewTouchListener(int mode, Object value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = value;
        int index;
        switch (mode) {
            case 0:
                PlayerFragment playerFragment = (PlayerFragment) obj;
                playerFragment.getClass();
                switch (motionEvent.getAction()) {
                    // On ACTION_DOWN the touched panel and motion progress are saved. The touch is
                    // consumed only while the panel is collapsed (progress 0) over INFO or CARD.
                    case 0:
                        playerFragment.lyricTextCache = playerFragment.findTouchedView(motionEvent);
                        playerFragment.playbackSpeed = playerFragment.motionLayout.getProgress();
                        return playerFragment.playbackSpeed == 0.0f && (playerFragment.lyricTextCache.equals("INFO") || playerFragment.lyricTextCache.equals("CARD"));
                    case 1:
                        playerFragment.lyricLanguage = playerFragment.findTouchedView(motionEvent);
                        // A release counts as a tap only if it lands on the same panel the press
                        // started on; otherwise nothing happens.
                        if (!playerFragment.lyricTextCache.equals(playerFragment.lyricLanguage)) {
                            return false;
                        }
                        switch (playerFragment.lyricLanguage) {
                            case "CARD":
                                index = 0;
                                break;
                            case "INFO":
                                index = 1;
                                break;
                            case "MAIN":
                                index = 2;
                                break;
                            default:
                                index = -1;
                                break;
                        }
                        switch (index) {
                            case 0:
                            case 1:
                                // Progress is checked against exactly 1.0, the value stored on
                                // press, not the current one.
                                if (playerFragment.playbackSpeed == 1.0f) {
                                    playerFragment.expandPanel();
                                }
                                break;
                            case 2:
                                if (Objects.equals(playerFragment.playerOptions.get("PLAYER_TYPE"), "VOICE")) {
                                    playerFragment.onPanelClicked(view);
                                }
                                break;
                            default:
                                break;
                        }
                        return false;
                    default:
                        return false;
                }
            default:
                /* Other modes serve the quick-tap watch of playback.PlaybackController, which no caller creates and which is not in the build.
                PlaybackController playbackController = (PlaybackController) obj;
                playbackController.getClass();
                // Only ACTION_UP is handled. A negative elapsed time, from a clock change, also
                // resets the flag.
                if (motionEvent.getAction() == 1) {
                    // Releases more than 300 ms apart clear the quick-tap flag before the release is handled.
                    long elapsed = System.currentTimeMillis() - playbackController.lastTouchUpTime;
                    if (elapsed < 0L || elapsed > 300L) {
                        playbackController.quickTap = false;
                    }
                    playbackController.onTouchReleased();
                    // The flag is set after the release has been handled, so the next release
                    // within 300 ms sees it as true.
                    playbackController.quickTap = true;
                    playbackController.lastTouchUpTime = System.currentTimeMillis();
                }
                */
                // Returns false so the view still gets the event for its own click handling.
                return false;
        }
    }
}
