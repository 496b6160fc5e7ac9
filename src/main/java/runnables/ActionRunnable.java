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
import io.zenderen.zenderen.fragment.OfflinePlayerAudioFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.Reservation;
import util.AppUtils;

/**
 * Work posted to the UI thread. Kind 18 draws attention to a field's error text that was just
 * shown (a short shake). Kind 19 puts a new player in the player container for the playback
 * profile: the audio player (online or offline), the voice card player, the video player, or the
 * empty mini player when nothing is to be played; the profile's first flag asks the new player to
 * start playing and the second to open expanded.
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
                Fragment player;
                switch (AppUtils.getPlayerType(reservation)) {
                    case "AUDIO_ONLINE":
                    case "STORY":
                        player = new OnlineAudioPlayerFragment();
                        break;
                    case "AUDIO_OFFLINE":
                        player = new OfflinePlayerAudioFragment();
                        break;
                    case "VOICE":
                        player = new PlayerFragment2();
                        break;
                    case "VIDEO":
                        player = new PlayerVideoFragment();
                        break;
                    default:
                        player = new EmptyMiniPlayerFragment();
                        break;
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
