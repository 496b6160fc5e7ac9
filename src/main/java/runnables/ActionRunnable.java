package runnables;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import app.ui.EmptyMiniPlayerFragment;
import app.ui.OnlineAudioPlayerFragment;
import app.ui.PlayerFragment2;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.Reservation;
import util.AppUtils;

/**
 * Work posted to the UI thread. Kind 18 draws attention to a field's error text that was just
 * shown (a short shake). Kind 19 puts a new player in the player container for the playback
 * profile (the online audio player, the voice card player or the video player; see run for the player not in the build yet); the profile's first
 * flag asks the new player to start playing and the second to open expanded.
 */
public final class ActionRunnable implements Runnable {
    public static final int PLAYER_CONTAINER = 2131362263;

    public final int kind;
    public final Object target;
    public final Context context;

    public ActionRunnable(int kind, Object target, Context context) {
        this.kind = kind;
        this.target = target;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 18: {
                YoYo.with(Techniques.Shake).duration(400L).playOn((TextView) target);
                return;
            }
            default: {
                Reservation reservation = (Reservation) target;
                AppCompatActivity activity = (AppCompatActivity) context;
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager.isDestroyed()) {
                    return;
                }
                // The online audio player (audio and story cards), the voice card player, the video
                // player and the empty mini player (nothing to play) are in the build; the offline
                // audio player is left out (README), so its profile leaves the container empty.
                Fragment player = null;
                switch (AppUtils.getPlayerType(reservation)) {
                    case "AUDIO_ONLINE":
                    case "STORY":
                        player = new OnlineAudioPlayerFragment();
                        break;
                    case "VIDEO":
                        player = new PlayerVideoFragment();
                        break;
                    case "VOICE":
                        // A card of the voice queue, or a scanned card (the profile carries the card
                        // itself and its number in count).
                        player = new PlayerFragment2();
                        break;
                    case "EMPTY":
                        player = new EmptyMiniPlayerFragment();
                        break;
                    default:
                        break;
                }
                if (player == null) {
                    Fragment current = fragmentManager.findFragmentById(PLAYER_CONTAINER);
                    if (current != null) {
                        fragmentManager.beginTransaction().remove(current).commitAllowingStateLoss();
                    }
                    return;
                }
                if (reservation != null) {
                    Bundle arguments = new Bundle();
                    arguments.putBoolean("init_play", reservation.refundable);
                    arguments.putBoolean("init_expand", reservation.changeable);
                    player.setArguments(arguments);
                }
                fragmentManager.beginTransaction().replace(PLAYER_CONTAINER, player).commitAllowingStateLoss();
                return;
            }
        }
    }
}
