package io.zenderen.zenderen.activity;

import collect.EmptyList;

import common.ClipSettings;
import common.ClipSettingsBuilder;
import common.DrmSettings;
import common.DrmSettingsBuilder;
import common.ItemMetadata;
import common.LiveSettings;
import common.LiveSettingsBuilder;
import common.PlaybackItem;
import common.RequestInfo;
import common.SourceSettings;

import control.PlayerLoadControl;

import databinding.DataBindingUtil;

import datasource.HttpDataSourceOptions;

import device.UserAgentProvider;

import drm.DrmSessionHolder;
import drm.DrmSessionSource;

import drmfactory.CoroutineHolder;

import extractor.ResultHolder;

import app.listener.BaseAppActivity;

import playback.PlaybackCallbackFactory;

import source.ExtractorFactoryWrapper;
import source.MediaSourceRequest;

import videoplayer.VideoPlayer;
import videoplayer.VideoPlayerBuilder;

import viewbinding.SimpleVideoPlayerBinding;

import android.net.Uri;
import android.os.Bundle;

import com.google.gson.internal.sql.AppUtils;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Plays the single URL passed in the "video_url" extra. The player is built in onCreate, given its
 * media in onStart and released in onDestroy.
 */
public class SimpleVideoPlayerActivity extends BaseAppActivity {

    public SimpleVideoPlayerBinding binding;

    public VideoPlayer player;
    public Uri videoUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (SimpleVideoPlayerBinding) DataBindingUtil.setContentView(this, 2131558445);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // If the extras are present but hold no "video_url", Uri.parse gets null here. If
            // there are no extras at all, videoUri stays null and onStart shows "Loading Error"
            // instead of playing.
            videoUri = Uri.parse(extras.getString("video_url"));
        }

        // The guard means a player is built only when none exists yet, so the view gets exactly
        // one player.
        if(player == null) {
            VideoPlayerBuilder playerBuilder = new VideoPlayerBuilder(this);
            player = playerBuilder.build();
            binding.playerView.setPlayer(player);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers a teardown that happens before the player was built.
        if (player != null){
            player.release();
        }
    }

    @Override
    public final void onStart() {

        super.onStart();
        HttpDataSourceOptions dataSourceOptions = new HttpDataSourceOptions(0);

        dataSourceOptions.userAgent = UserAgentProvider.getUserAgent(this, "ZENDEREN");

        PlaybackCallbackFactory factory = new PlaybackCallbackFactory(this, dataSourceOptions);
        // Every onStart builds a new media item and replaces the player's sources, so coming back
        // to the screen restarts loading from the URL.
        if (this.videoUri != null){
            // builds a media source for the video URL and hands it to the player
            ResultHolder extractorsFactory = new ResultHolder();
            ExtractorFactoryWrapper extractorFactory = new ExtractorFactoryWrapper(0, extractorsFactory);
            Object drmLock = new Object();
            PlayerLoadControl playerLoadControl = new PlayerLoadControl(2);
            Uri uri = this.videoUri;
            PlaybackItem emptyItem = PlaybackItem.EMPTY;
            ClipSettingsBuilder clipSettingsBuilder = new ClipSettingsBuilder();
            DrmSettingsBuilder drmSettingsBuilder = new DrmSettingsBuilder();
            List streamKeys = Collections.EMPTY_LIST;
            EmptyList subtitles = EmptyList.EMPTY;
            LiveSettingsBuilder liveSettingsBuilder = new LiveSettingsBuilder();
            RequestInfo requestInfo = RequestInfo.EMPTY;
            // a license URI is only allowed together with a DRM scheme
            AppUtils.checkState((Uri) drmSettingsBuilder.licenseUri == null || (UUID) drmSettingsBuilder.schemeUuid != null);
            DrmSessionHolder drmSessionHolder = null;
            SourceSettings sourceSettings;
            if (uri != null) {
                // With no DRM scheme the DRM settings stay null. The last argument, Long.MIN_VALUE
                // + 1, is the value this code uses for "no time set".
                sourceSettings = new SourceSettings(uri, null,
                        (UUID) drmSettingsBuilder.schemeUuid != null ? new DrmSettings(drmSettingsBuilder) : null,
                        null, streamKeys, null, subtitles, -9223372036854775807L);
            } else {
                sourceSettings = null;
            }
            ClipSettings clipSettings = new ClipSettings(clipSettingsBuilder);
            LiveSettings liveSettings = new LiveSettings(liveSettingsBuilder);
            ItemMetadata metadata = ItemMetadata.EMPTY;
            PlaybackItem playbackItem = new PlaybackItem("", clipSettings, sourceSettings, liveSettings, metadata, requestInfo);
            // Both getClass calls act as null checks: sourceSettings is null only when uri is
            // null, which the enclosing check already rules out.
            sourceSettings.getClass();
            playbackItem.sourceSettings.getClass();
            DrmSettings drmSettings = playbackItem.sourceSettings.drmSettings;
            DrmSessionSource drmSessionSource;
            // Without DRM settings the unsupported source is used, so only clear content can play.
            if (drmSettings == null) {
                drmSessionSource = DrmSessionSource.UNSUPPORTED;
            } else {
                synchronized (drmLock) {
                    if (!drmSettings.equals(null)) {
                        drmSessionHolder = CoroutineHolder.createDrmSession(drmSettings);
                    }
                    // The holder is null only if createDrmSession returned null; this call turns
                    // that into an immediate failure rather than a later one.
                    drmSessionHolder.getClass();
                    drmSessionSource = drmSessionHolder;
                }
            }

            // The media source request for this one item, with 1048576 (1 MiB) as its size
            // setting.
            final MediaSourceRequest request = new MediaSourceRequest(
                    playbackItem,
                    factory,
                    extractorFactory,
                    drmSessionSource,
                    playerLoadControl,
                    1048576,
                    null
            );
            VideoPlayer videoPlayer = this.player;
            videoPlayer.verifyApplicationThread();
            List mediaSources = Collections.singletonList(request);
            videoPlayer.verifyApplicationThread();
            videoPlayer.verifyApplicationThread();
            // This call replaces any earlier list with this single source. The -1 index and the
            // Long.MIN_VALUE + 1 position appear to mean "no explicit start point", and true
            // resets the position.
            videoPlayer.setMediaSources(mediaSources, -1, -9223372036854775807L, true);

            player.prepare();
            player.setPlayWhenReady(true);
        } else {
            AppUtils.showToast(this, "Loading Error");
        }

    }
}
