package app.navigation;

import android.app.Activity;

import io.zenderen.zenderen.models.EmptyModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the player panel on what is playing now.
 */
public final class Navigator {

    private Navigator() {
    }

    /**
     * Called once a new playback profile is set: the host activity (main or offline list) expands
     * the player on the now-playing item when it receives the focus event.
     */
    public static void openPlayer(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        EventBus.getDefault().post(new EmptyModel());
    }
}
