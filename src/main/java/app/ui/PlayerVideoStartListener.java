/*
 * Callback for a Play services pending result. On a success status it clears the pending-cast flag
 * of the PlayerVideoFragment held by the holder and starts remote playback.
 */
package app.ui;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import app.util2.ViewModelFactoryHolder;

public final class PlayerVideoStartListener implements PendingResult.StatusListener {
    public final ViewModelFactoryHolder holder;

    public PlayerVideoStartListener(ViewModelFactoryHolder viewModelFactoryHolder) {
        this.holder = viewModelFactoryHolder;
    }

    @Override
    public final void onComplete(Status pendingTask) {
        Status statusResult = pendingTask;
        ViewModelFactoryHolder viewModelFactoryHolder = this.holder;
        // getClass() acts as a null check on the holder.
        viewModelFactoryHolder.getClass();
        // Codes of 0 or below count as success; any other code leaves pendingCast set, and nothing
        // plays.
        if (statusResult.getStatus().getStatusCode() <= 0) {
            PlayerVideoFragment playerVideoFragment = (PlayerVideoFragment) viewModelFactoryHolder.target;
            playerVideoFragment.pendingCast = false;
            playerVideoFragment.remoteMediaClient.play();
        }
    }
}
