/*
 * Reacts once to a track's OrderDetail on the player screen and turns it into playback. Every kind
 * reaches the same branch. The fragment must be a PlayerFragment2 and target a SongCallback. The
 * observer first detaches itself and updates the collect icon. It then starts a download and, when
 * the download listener reports a hit, swaps a local progressive source into f.mediaSources.
 * Finally it copies the detail onto the callback fragment's product and calls preparePlayback.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;

import app.callback.DownloadCheckListener;
import config.PlayerHelper;
import util.AppUtils;

import io.zenderen.zenderen.models.ContentItem;
import io.zenderen.zenderen.models.OrderDetail;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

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
                PlayerFragment2 f = (PlayerFragment2) fragment;
                // The observer removes itself before doing anything else, so a later emission for
                // the same position does not start a second download and playback.
                f.profileViewModel.getTrackDetail(position).removeObserver(this);
                if (f.controlsVisible) {
                    // A null detail shows the unchecked icon, but detail is dereferenced right
                    // below only when it is not null.
                    if (detail != null && detail.isCollect) {
                        f.binding.checkedIcon.setVisibility(View.VISIBLE);
                        f.binding.progressIcon.setVisibility(View.INVISIBLE);
                        f.binding.checkedIcon.setAlpha(1.0f);
                    } else {
                        f.binding.uncheckedIcon.setVisibility(View.VISIBLE);
                        f.binding.progressIcon.setVisibility(View.INVISIBLE);
                        f.binding.uncheckedIcon.setAlpha(1.0f);
                    }
                }
                // A null detail only updates the icon and stops there, leaving the product and
                // playback unchanged.
                if (detail == null) {
                    return;
                }
                Activity activity = f.activity;
                String imageUrl = AppUtils.buildVoiceKey(detail);
                String artistName = detail.artistName;
                // The download receives the formatted track label, cover, artist, the key from
                // buildVoiceKey and the file URL.
                PlayerHelper.startDownload(activity, AppUtils.formatTrackLabel(detail),
                        detail.coverUrl, artistName, imageUrl, detail.fileUrl, false);

                DownloadManager downloadTracker = PlayerHelper.getDownloadManager(f.activity);
                // The AtomicBoolean is shared with DownloadCheckListener, and the source swap
                // below runs only when it reads true right after the listener is added.
                AtomicBoolean checker = new AtomicBoolean(false);
                DownloadCheckListener checkListener = new DownloadCheckListener(checker);
                downloadTracker.addListener(checkListener);
                if (checker.get()) {
                    // beginSourceUpdate and endSourceUpdate bracket the list change, so the insert
                    // and remove are applied as one update.
                    f.beginSourceUpdate();
                    final MediaItem source = checkListener.download.request
                            .toMediaItem();
                    final DataSource.Factory mediaDataFactory = PlayerHelper.createDataSourceFactory(f.activity);
                    final DefaultExtractorsFactory extractorFactory = new DefaultExtractorsFactory();
                    final ProgressiveMediaSource.Factory extractorProvider = new ProgressiveMediaSource.Factory(mediaDataFactory, extractorFactory);
                    final Object drmLock = new Object();
                    // The value 2 is the minimum loadable retry count passed to the load error
                    // policy.
                    final DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy(2);
                    MediaItem.DrmConfiguration drmConfig = source.localConfiguration.drmConfiguration;
                    // An item without a DRM configuration gets DRM_UNSUPPORTED. Otherwise
                    // DefaultDrmSessionManagerProvider builds a session manager for this item.
                    if (drmConfig == null) {
                        drmProvider = DrmSessionManager.DRM_UNSUPPORTED;
                    } else {
                        synchronized (drmLock) {
                            if (!drmConfig.equals(null)) {
                                drmProvider = new DefaultDrmSessionManagerProvider().get(source);
                            }
                            Objects.requireNonNull(drmProvider);
                        }
                    }
                    final DrmSessionManager drmSessionManager = drmProvider;
                    // 1048576 bytes is 1 MiB between continue-loading checks.
                    final MediaSource mediaSource = extractorProvider.setDrmSessionManagerProvider(item -> drmSessionManager).setLoadErrorHandlingPolicy(
                            loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1048576).createMediaSource(source);
                    // replace the source just before the current index with the new one
                    int index = f.currentIndex;
                    // With currentIndex 3, the new source is inserted at 2. The old entry shifts
                    // to 3 and is removed, so the list length stays the same.
                    f.mediaSources.add(index - 1, mediaSource);
                    f.mediaSources.remove(index);
                    f.endSourceUpdate();
                }
                SongCallback songCallback = (SongCallback) target;
                PlayerFragment playerFragment = songCallback.fragment;

                // currentVoice and orderDetail end up pointing at the same detail object.
                f.currentVoice = playerFragment.orderDetail = detail;
                playerFragment.product.stock = detail.trackNo;
                playerFragment.product.thumbnail = AppUtils.formatTrackLabel(
                        detail
                );
                // The description is appended after " | " only when non-empty. Title "A" with
                // description "B" gives "A | B", and an empty description gives "A".
                playerFragment.product.option = playerFragment.orderDetail.title
                        + (!playerFragment.orderDetail.description.isEmpty() ? " | " + playerFragment.orderDetail.description : "");
                playerFragment.product.category = playerFragment.orderDetail.coverUrl;
                playerFragment.product.imageUrl = playerFragment.orderDetail.artistName;
                playerFragment.product.description = playerFragment.orderDetail.language;

                // A background load runs on a new single-thread executor only in playlist mode,
                // and only when the label does not end with " VOICE CARD".
                if (playerFragment.playlistMode && !playerFragment.product.thumbnail.endsWith(" VOICE CARD")) {
                    Executors.newSingleThreadExecutor().execute(new DataLoadRunnable(playerFragment, 2));
                }

                // Playback is prepared last, after every product field above has been filled from
                // the detail.
                playerFragment.preparePlayback(true);
                return;
            }
            /* Not built: io.zenderen.zenderen.fragment.OfflinePlayerAudioFragment (the offline player) is left out of the build (audio, over budget).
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
            */
        }
    }
}
