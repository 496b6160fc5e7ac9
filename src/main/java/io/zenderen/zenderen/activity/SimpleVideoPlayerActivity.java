/*
 * Plays one video from a URL passed in the launching intent. onCreate reads the "video_url" extra
 * and builds a single ExoPlayer, which it attaches to the binding's player view. Each onStart
 * builds an HTTP-capable data source, a progressive media source and a media item for that URI. It
 * then sets that source as the player's only source, prepares it and starts playback. If no URI
 * was given, onStart shows a toast instead. onStop pauses the shared player and onDestroy releases
 * it, so onCreate must have built the player before the other callbacks use it.
 */
package io.zenderen.zenderen.activity;

import androidx.databinding.DataBindingUtil;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManagerProvider;
import androidx.media3.exoplayer.drm.DrmSessionManager;
import androidx.media3.exoplayer.source.BundledExtractorsAdapter;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;

import app.listener.BaseAppActivity;

import com.google.common.collect.ImmutableList;

import viewbinding.SimpleVideoPlayerBinding;

import android.net.Uri;
import android.os.Bundle;

import com.google.gson.internal.sql.AppUtils;

import java.util.Collections;
import java.util.List;

public class SimpleVideoPlayerActivity extends BaseAppActivity {

    public SimpleVideoPlayerBinding binding;

    /**
     * Created once in onCreate and shared by onStart, onStop and onDestroy.
     */
    public ExoPlayer player;
    /**
     * Stays null when the intent has no extras, which sends onStart to the error toast.
     */
    public Uri videoUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (SimpleVideoPlayerBinding) DataBindingUtil.setContentView(this, 2131558445);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            videoUri = Uri.parse(extras.getString("video_url"));
        }

        // Only builds a player when none exists yet, so the view is bound to exactly one instance.
        if(player == null) {
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
            player = playerBuilder.build();
            binding.playerView.setPlayer(player);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (player != null){
            player.release();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        player.pause();
    }

    @Override
    public final void onStart() {

        super.onStart();
        // HTTP requests carry a user agent built from the app context and the given name.
        // DefaultDataSource.Factory sends http(s) URIs through this factory and also reads local
        // schemes such as file and content.
        DefaultHttpDataSource.Factory dataSourceOptions = new DefaultHttpDataSource.Factory();

        dataSourceOptions.setUserAgent(Util.getUserAgent(this, "ZENDEREN"));

        DefaultDataSource.Factory factory = new DefaultDataSource.Factory(this, dataSourceOptions);
        if (this.videoUri != null){
            // builds a media source for the video URL and hands it to the player
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            // Each player id gets its own adapter over the default extractors, which detect the
            // container format from the stream.
            ProgressiveMediaExtractor.Factory extractorFactory = playerId -> new BundledExtractorsAdapter(extractorsFactory);
            Object drmLock = new Object();
            DefaultLoadErrorHandlingPolicy playerLoadControl = new DefaultLoadErrorHandlingPolicy();
            Uri uri = this.videoUri;
            MediaItem emptyItem = MediaItem.EMPTY;
            MediaItem.ClippingConfiguration.Builder clipSettingsBuilder = new MediaItem.ClippingConfiguration.Builder();
            // No DRM configuration is set, so the item's drmConfiguration is null and the check
            // below passes.
            MediaItem.DrmConfiguration drmSettingsBuilder = null;
            List streamKeys = Collections.EMPTY_LIST;
            List subtitles = ImmutableList.of();
            MediaItem.LiveConfiguration.Builder liveSettingsBuilder = new MediaItem.LiveConfiguration.Builder();
            MediaItem.RequestMetadata requestInfo = MediaItem.RequestMetadata.EMPTY;
            // a license URI is only allowed together with a DRM scheme
            AppUtils.checkState(drmSettingsBuilder == null || drmSettingsBuilder.scheme != null);
            DrmSessionManager drmSessionHolder = null;
            MediaItem.LocalConfiguration sourceSettings;
            // uri copies videoUri, which was already checked non-null, so the first branch is the
            // one taken.
            if (uri != null) {
                sourceSettings = new MediaItem.Builder().setUri(uri)
                        .setDrmConfiguration(drmSettingsBuilder).setStreamKeys(streamKeys)
                        .setSubtitleConfigurations(subtitles).build().localConfiguration;
            } else {
                sourceSettings = null;
            }
            MediaItem.ClippingConfiguration clipSettings = clipSettingsBuilder.build();
            MediaItem.LiveConfiguration liveSettings = liveSettingsBuilder.build();
            MediaMetadata metadata = MediaMetadata.EMPTY;
            // Defaults for clipping, live settings, metadata and request data mean the whole file
            // plays as a plain on-demand item.
            MediaItem playbackItem = new MediaItem.Builder().setMediaId("").setClippingConfiguration(clipSettings).setUri(uri).setStreamKeys(streamKeys).setSubtitleConfigurations(subtitles).setLiveConfiguration(liveSettings).setMediaMetadata(metadata).setRequestMetadata(requestInfo).build();
            // The getClass calls act as null checks: they throw NullPointerException if either
            // local configuration is missing.
            sourceSettings.getClass();
            playbackItem.localConfiguration.getClass();
            MediaItem.DrmConfiguration drmSettings = playbackItem.localConfiguration.drmConfiguration;
            DrmSessionManager drmSessionSource;
            // The item carries no DRM settings because drmSettingsBuilder was null, so
            // DRM_UNSUPPORTED is chosen. The synchronized branch is not reached for this item.
            if (drmSettings == null) {
                drmSessionSource = DrmSessionManager.DRM_UNSUPPORTED;
            } else {
                synchronized (drmLock) {
                    if (!drmSettings.equals(null)) {
                        drmSessionHolder = new DefaultDrmSessionManagerProvider().get(playbackItem);
                    }
                    drmSessionHolder.getClass();
                    drmSessionSource = drmSessionHolder;
                }
            }

            // 1048576 bytes is 1 MiB, the amount the source loads between checks on whether to
            // keep loading.
            final MediaSource request = progressiveSource(
                    playbackItem,
                    factory,
                    extractorFactory,
                    drmSessionSource,
                    playerLoadControl,
                    1048576,
                    null
            );
            ExoPlayer videoPlayer = this.player;
            List mediaSources = Collections.singletonList(request);
            // This call replaces any earlier list with this single source. The -1 index and the
            // Long.MIN_VALUE + 1 position appear to mean "no explicit start point", and false
            // keeps the current position.
            videoPlayer.setMediaSources(mediaSources, false);

            // prepare starts loading the source, and playWhenReady makes playback begin as soon as
            // enough is buffered.
            player.prepare();
            player.setPlayWhenReady(true);
        } else {
            // Reached when the activity was started without extras.
            AppUtils.showToast(this, "Loading Error");
        }

    }

    /**
     * The progressive source of one item: its data source and extractors, DRM session manager,
     * load error policy and the bytes loaded between checks. The last argument is not used.
     */
    private static MediaSource progressiveSource(MediaItem item, DataSource.Factory dataSourceFactory,
            ProgressiveMediaExtractor.Factory extractorFactory, DrmSessionManager drmSessionManager,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy, int continueLoadingCheckIntervalBytes, Object unused) {
        // The DRM provider lambda ignores its item and returns the same manager for every item the
        // factory creates.
        return new ProgressiveMediaSource.Factory(dataSourceFactory, extractorFactory, mediaItem -> drmSessionManager,
                loadErrorHandlingPolicy, continueLoadingCheckIntervalBytes).createMediaSource(item);
    }
}
