/*
 * Bridges a result notification back onto the album list's UI thread: each onResult call posts a
 * new BackgroundTaskRunnable, built with code 25, this callback and the channel, through the
 * fragment's activity.
 */
package app.ui;

import app.result.ResultEvent;
import app.result.ResultListener;
import app.task.BackgroundTaskRunnable;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.Channel;

public final class AlbumListCallback implements ResultListener {
    public final AlbumListFragment fragment;
    public final Channel itemData;

    public AlbumListCallback(AlbumListFragment fragment, Channel channel) {
        this.fragment = fragment;
        this.itemData = channel;
    }

    @Override // ResultListener
    public final void onResult(ResultEvent event) {
        fragment.activity.runOnUiThread(new BackgroundTaskRunnable(25, this, itemData));
    }
}
