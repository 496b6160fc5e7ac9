/*
 * Touch handler for a video player fragment, whose behaviour depends on the type fixed at
 * construction. Type 0 works only in fullscreen: it consumes every touch and passes the lift
 * position to the slide gesture handler. Type 1 works only while the player is expanded: it moves
 * the seek bar with the finger and, on lift, seeks to the chosen percent of the duration. Any
 * other type records which named target a touch went down on and, on lift, runs that target's
 * action when the touch ends on the same target. That last type never consumes the event.
 */
package app.ui;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import config.PlayerHelper;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.ArrayList;

//handles touch interactions on the video player (slide gesture, seekbar, mini player and control buttons)
final public class PlayerTouchListener implements View.OnTouchListener {
    /**
     * 0 is for the fullscreen slide area, 1 for the seek area, and any other value for the control
     * targets.
     */
    final public int type;
    final public PlayerVideoFragment fragment;

    public PlayerTouchListener(PlayerVideoFragment playerVideoFragment, int i) {
        this.type = i;
        this.fragment = playerVideoFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PlayerVideoFragment playerVideoFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Outside fullscreen the event is left unconsumed, so the view's normal handling
                // applies.
                if (!playerVideoFragment.fullscreen) {
                    return false;
                }
                // Action 1 is ACTION_UP. Down and move events are still consumed so that this view
                // keeps receiving the gesture until the lift.
                if (motionEvent.getActionMasked() == 1) {
                    // Adding the view's left edge turns the view-local x into the parent's
                    // coordinates. For example, a lift at x 40 in a view whose left is 200 passes
                    // 240.
                    playerVideoFragment.handleSlideGesture(motionEvent.getX() + view.getLeft());
                    return true;
                }
                return true;
            case 1:
                ArrayList arrayList = PlayerVideoFragment.speedOptions;
                if (!playerVideoFragment.isExpanded()) {
                    return false;
                }
                int action = motionEvent.getAction();
                // ACTION_DOWN (0) falls through to the same progress update as ACTION_MOVE (2),
                // ACTION_UP (1) commits the seek, and any other action is ignored.
                if (action != 0) {
                    if (action == 1) {
                        playerVideoFragment.setBackgroundMode(false);
                        long progress = playerVideoFragment.binding.seekBar.getProgress();
                        // The bar's progress is read as a percent of the duration, multiplied
                        // before dividing so that long integer arithmetic keeps precision. For
                        // example, progress 25 with a duration of 240000 seeks to 60000.
                        playerVideoFragment.updateProgress(true, playerVideoFragment.getDuration() * progress / 100L);
                        return false;
                    } else if (action != 2) {
                        return false;
                    }
                }
                // Background mode stays on while the finger is down or moving and is turned off at
                // the lift.
                playerVideoFragment.setBackgroundMode(true);
                float x = motionEvent.getX();
                int width = playerVideoFragment.binding.seekArea.getWidth();
                int max = playerVideoFragment.binding.seekBar.getMax();
                // The finger's x is scaled by the seek area's width to the bar's range and clamped
                // to 0..max. For example, with width 300 and max 100, x 150 gives 50, x 400 gives
                // 133 clamped to 100, and a negative x gives 0.
                playerVideoFragment.binding.seekBar.setProgress(Math.max(0, Math.min((int) ((x / width) * max), max)));
                return true;
            default:
                ArrayList arrayList2 = PlayerVideoFragment.speedOptions;
                int action2 = motionEvent.getAction();
                if (action2 != 0) {
                    if (action2 == 1) {
                        String hitTestTouchTarget = playerVideoFragment.hitTestTouchTarget(motionEvent);
                        // The lift target is stored on the fragment before it is compared with the
                        // target saved on down.
                        playerVideoFragment.touchUpTarget = hitTestTouchTarget;
                        //act only when the touch ends on the same target where it started
                        if (playerVideoFragment.touchDownTarget.equals(hitTestTouchTarget)) {
                            String str = playerVideoFragment.touchUpTarget;
                            // The initial value matches none of the cases below, so a target name
                            // that is not listed runs no action.
                            char c = 65535;
                            switch (str) {
                                case "MININEXT":
                                    c = 0;
                                    break;
                                case "MINIPLAY":
                                    c = 1;
                                    break;
                                case "NEXTTRACK":
                                    c = 2;
                                    break;
                                case "MAIN":
                                    c = 3;
                                    break;
                                case "PLAY":
                                    c = 4;
                                    break;
                                case "MINIPLAYLIST":
                                    c = 5;
                                    break;
                                case "PREVTRACK":
                                    c = 6;
                                    break;
                            }
                            // Mini-player targets are gated on the player not being expanded, and
                            // full-size controls on the player view's controller being fully
                            // visible. The same tap in the other state does nothing.
                            switch (c) {
                                case 0:
                                    if (!playerVideoFragment.isExpanded()) {
                                        PlayerHelper.skipToNext(playerVideoFragment.exoPlayer);
                                        break;
                                    }
                                    break;
                                case 1:
                                    if (!playerVideoFragment.isExpanded()) {
                                        playerVideoFragment.togglePlayback();
                                        break;
                                    }
                                    break;
                                case 2:
                                    if (playerVideoFragment.binding.playerView.isControllerFullyVisible()) {
                                        PlayerHelper.skipToNext(playerVideoFragment.exoPlayer);
                                        break;
                                    }
                                    break;
                                case 3:
                                    if (!playerVideoFragment.isExpanded()) {
                                        // Tapping the mini player's main area runs the motion
                                        // layout back to its start state.
                                        playerVideoFragment.binding.motionLayout.transitionToStart();
                                        break;
                                    }
                                    break;
                                case 4:
                                    if (playerVideoFragment.binding.playerView.isControllerFullyVisible()) {
                                        playerVideoFragment.togglePlayback();
                                        break;
                                    }
                                    break;
                                case 5:
                                    if (!playerVideoFragment.isExpanded()) {
                                        /* Not built: io.zenderen.zenderen.activity.PlaylistActivity is left out of the build (audio, over budget).
                                        Intent intent = new Intent(playerVideoFragment.activity, PlaylistActivity.class);
                                        intent.putExtra("playlist_type", "VIDEO");
                                        intent.putExtra("player_status", "CONTRACT");
                                        playerVideoFragment.startActivity(intent);
                                        // Zero animations make the playlist screen open without a
                                        // transition.
                                        playerVideoFragment.activity.overridePendingTransition(0, 0);
                                        break;
                                        */
                                    }
                                    break;
                                case 6:
                                    if (playerVideoFragment.binding.playerView.isControllerFullyVisible()) {
                                        // Skipping back also passes the playlist items, unlike
                                        // skipping forward.
                                        PlayerHelper.skipToPrevious(playerVideoFragment.exoPlayer, playerVideoFragment.playlistItems);
                                        break;
                                    }
                                    break;
                            }
                        }
                    }
                } else {
                    // On ACTION_DOWN the target under the finger and the motion layout's current
                    // progress are saved on the fragment for use at the lift.
                    playerVideoFragment.touchDownTarget = playerVideoFragment.hitTestTouchTarget(motionEvent);
                    playerVideoFragment.touchDownProgress = playerVideoFragment.binding.motionLayout.getProgress();
                }
                // Down and up events both return false, so the view's own handlers still receive
                // them.
                return false;
        }
    }
}
