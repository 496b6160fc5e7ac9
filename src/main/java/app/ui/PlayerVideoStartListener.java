package app.ui;

import common.StatusResult;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import app.util2.ViewModelFactoryHolder;
import tasks.CompletionListener;
import tasks.PendingTask;

/**
 * Completion handler for a cast start request.
 */
public final class PlayerVideoStartListener implements CompletionListener {
    public final ViewModelFactoryHolder holder;

    public PlayerVideoStartListener(ViewModelFactoryHolder viewModelFactoryHolder) {
        this.holder = viewModelFactoryHolder;
    }

    @Override
    public final void onComplete(PendingTask pendingTask) {
        StatusResult statusResult = (StatusResult) pendingTask;
        ViewModelFactoryHolder viewModelFactoryHolder = this.holder;
        viewModelFactoryHolder.getClass();
        // A status code of zero or less ends the pending cast and calls the remote client.
        if (statusResult.getStatus().statusCode <= 0) {
            PlayerVideoFragment playerVideoFragment = (PlayerVideoFragment) viewModelFactoryHolder.fragment;
            playerVideoFragment.pendingCast = false;
            playerVideoFragment.remoteMediaClient.p();
        }
    }
}
