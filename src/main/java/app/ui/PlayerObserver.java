package app.ui;

import android.app.Activity;
import android.view.View;

import app.callback.DownloadCheckListener;
import app.concurrent.BackgroundTask;
import app.core.DrmConfig;
import app.core.MediaItemSource;
import app.data.DrmManagers;
import app.download.DownloadTracker;
import app.drm.DrmSessionManager;
import app.extractor.ExtractorFactory;
import app.helper.UiHelper;
import app.policy.LoadErrorPolicy;
import app.source.ExtractorProvider;
import app.source.ProgressiveSource;
import app.stream.MediaDataFactory;
import app.util.PlayerServices;
import app.util.PlaylistStore;

import io.zenderen.zenderen.fragment.OfflinePlayerAudioFragment;
import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.OrderDetail;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Kind 0 serves the offline player; every other kind serves the online one, and target must be a
 * TrackCallback.
 */
public final class PlayerObserver implements androidx.lifecycle.Observer {

    public final int kind;
    public final PlayerFragment fragment;
    public final int position;
    public final Object target;

    public PlayerObserver(PlayerFragment f, int position, Object target, int kind) {
        this.kind = kind;
        this.fragment = f;
        this.position = position;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        DrmSessionManager drmProvider = null;
        switch (kind) {
            default: {
                OrderDetail detail = (OrderDetail) value;
                PlayerAudioFragment2 f = (PlayerAudioFragment2) fragment;
                // The observer removes itself at once, so it reacts to a single emission per
                // position.
                f.trackViewModel.getTrackDetail(position).j(this);
                if (f.controlsVisible) {
                    // A null detail shows the unchecked icon, but detail is dereferenced right
                    // below, so null fails there.
                    if (detail != null && detail.liked) {
                        f.binding.checkedIcon.setVisibility(View.VISIBLE);
                        f.binding.progressIcon.setVisibility(View.INVISIBLE);
                        f.binding.checkedIcon.setAlpha(1.0f);
                    } else {
                        f.binding.uncheckedIcon.setVisibility(View.VISIBLE);
                        f.binding.progressIcon.setVisibility(View.INVISIBLE);
                        f.binding.uncheckedIcon.setAlpha(1.0f);
                    }
                }
                Activity activity = f.activity;
                String imageUrl = f.playlistStore.imageUrlOf(detail);
                String artistName = detail.artistName;
                com.google.android.gms.internal.measurement.y1_2.f(activity, UiHelper.titleOf(detail),
                        UiHelper.subtitleOf(detail), "", imageUrl, artistName, false);

                DownloadTracker downloadTracker = PlayerServices.getDownloadTracker(f.activity);
                // The listener may set the flag while it is being added; only then is the source
                // rebuilt from the download.
                AtomicBoolean checker = new AtomicBoolean(false);
                DownloadCheckListener checkListener = new DownloadCheckListener(checker);
                downloadTracker.listeners.add(checkListener);
                if (checker.get()) {
                    f.beginSourceUpdate();
                    final MediaItemSource source = PlaylistStore.toMediaItem(
                            PlayerServices.getDownloadTracker(f.activity), f.playingTrack);
                    final MediaDataFactory mediaDataFactory = PlayerServices.getDataSourceFactory(f.activity);
                    final ExtractorFactory extractorFactory = new ExtractorFactory();
                    final ExtractorProvider extractorProvider = new ExtractorProvider(0, extractorFactory);
                    final Object drmLock = new Object();
                    final LoadErrorPolicy loadErrorHandlingPolicy = new LoadErrorPolicy(2);
                    DrmConfig drmConfig = source.playback.drmConfig;
                    // Without a DRM config the no-DRM manager is used; otherwise the manager must
                    // not be null or requireNonNull throws.
                    if (drmConfig == null) {
                        drmProvider = DrmSessionManager.NO_DRM;
                    } else {
                        synchronized (drmLock) {
                            if (!drmConfig.equals(null)) {
                                drmProvider = DrmManagers.forConfig(drmConfig);
                            }
                            Objects.requireNonNull(drmProvider);
                        }
                    }
                    // 1048576 bytes, 1 MiB, is passed as a size to the progressive source.
                    final ProgressiveSource mediaSource = new ProgressiveSource(source, mediaDataFactory,
                            extractorProvider, drmProvider, loadErrorHandlingPolicy, 1048576, null);
                    // replace the source just before the current index with the new one
                    int index = f.currentTrack.index;
                    // Inserting at index-1 moves the old item at index-1 to index, where remove
                    // deletes it; index 0 throws.
                    f.songSourceList.add(index - 1, mediaSource);
                    f.songSourceList.remove(index);
                    f.endSourceUpdate();
                }
                TrackCallback songCallback = (TrackCallback) target;
                PlayerFragment playerFragment = songCallback.fragment;

                playerFragment.playingTrack = detail;
                playerFragment.currentTrack.typeId = detail.typeId;
                playerFragment.currentTrack.typeLabel = playerFragment.playlistStore.typeLabelOf(
                        playerFragment.currentTrack.typeId, detail.members
                );
                // A non-empty subtitle is appended after " | "; a null subtitle throws.
                playerFragment.currentTrack.title = playerFragment.playingTrack.title
                        + (!playerFragment.playingTrack.subtitle.isEmpty() ? " | " + playerFragment.playingTrack.subtitle : "");
                playerFragment.currentTrack.coverUrl = playerFragment.playingTrack.coverUrl;
                playerFragment.currentTrack.artistName = playerFragment.playingTrack.artistName;
                playerFragment.currentTrack.lyrics = playerFragment.playingTrack.lyrics;

                // Extra info is loaded only when enabled and the type label does not end with "
                // VOICE CARD".
                if (playerFragment.fetchExtraInfo && !playerFragment.currentTrack.typeLabel.endsWith(" VOICE CARD")) {
                    new BackgroundTask().execute(new DataLoadRunnable(playerFragment, 2));
                }

                playerFragment.playTrack(songCallback.position);
                return;
            }
            case 0: {
                ContentItem contentItem = (ContentItem) value;
                OfflinePlayerAudioFragment f = (OfflinePlayerAudioFragment) fragment;
                // Old cover, text and panels are cleared before the observer detaches and hands
                // the item to the callback.
                f.binding.coverImage.setImageDrawable(null);
                f.binding.titleText.setText("");
                f.binding.artistText.setText("");
                f.lyricsView.setVisibility(View.INVISIBLE);
                f.infoView.setVisibility(View.INVISIBLE);
                f.offlineViewModel.getTrack(position).j(this);
                ((TrackCallback) target).onLoaded(contentItem);
                return;
            }
        }
    }
}
