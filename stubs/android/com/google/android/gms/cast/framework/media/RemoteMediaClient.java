// Stand-in for the Google Cast SDK (play-services-cast-framework), which no registry here serves.
package com.google.android.gms.cast.framework.media;

import android.os.SystemClock;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import org.json.JSONObject;

/**
 * The media channel of a session. No receiver runs here: a load is taken as the receiver's media
 * session, and play, pause, seek and track changes change that session's state.
 */
public class RemoteMediaClient {
    /** Status code of a request made without a media session (the SDK's INVALID_REQUEST). */
    public static final int STATUS_INVALID_REQUEST = 2100;

    public interface MediaChannelResult extends Result {
        JSONObject getCustomData();
    }

    private MediaInfo mediaInfo;
    private long[] activeTrackIds = new long[0];
    private boolean playing;
    private double playbackRate = 1.0d;
    private long positionMs;
    private long positionSetAt;

    public boolean hasMediaSession() {
        return mediaInfo != null;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public long[] getActiveTrackIds() {
        return activeTrackIds;
    }

    public boolean isPlaying() {
        return playing;
    }

    public long getApproximateStreamPosition() {
        if (!playing) {
            return positionMs;
        }
        return positionMs + (long) ((SystemClock.elapsedRealtime() - positionSetAt) * playbackRate);
    }

    public long getStreamDuration() {
        return mediaInfo == null ? 0L : mediaInfo.getStreamDuration();
    }

    /**
     * The state changes at once and the returned PendingResult is already complete, with no
     * main-thread check; with the SDK each request must come from the main thread, goes to the
     * receiver, and its result arrives only when the receiver answers.
     */
    public PendingResult<MediaChannelResult> load(MediaLoadRequestData loadRequestData) {
        mediaInfo = loadRequestData.getMediaInfo();
        playbackRate = loadRequestData.getPlaybackRate();
        activeTrackIds = loadRequestData.getActiveTrackIds() != null ? loadRequestData.getActiveTrackIds() : new long[0];
        moveTo(loadRequestData.getCurrentTime());
        playing = Boolean.TRUE.equals(loadRequestData.getAutoplay());
        return result(Status.RESULT_SUCCESS);
    }

    public PendingResult<MediaChannelResult> play() {
        if (!hasMediaSession()) {
            return result(new Status(STATUS_INVALID_REQUEST));
        }
        moveTo(getApproximateStreamPosition());
        playing = true;
        return result(Status.RESULT_SUCCESS);
    }

    public PendingResult<MediaChannelResult> pause() {
        if (!hasMediaSession()) {
            return result(new Status(STATUS_INVALID_REQUEST));
        }
        moveTo(getApproximateStreamPosition());
        playing = false;
        return result(Status.RESULT_SUCCESS);
    }

    public PendingResult<MediaChannelResult> seek(long position) {
        if (!hasMediaSession()) {
            return result(new Status(STATUS_INVALID_REQUEST));
        }
        moveTo(position);
        return result(Status.RESULT_SUCCESS);
    }

    public PendingResult<MediaChannelResult> stop() {
        mediaInfo = null;
        playing = false;
        moveTo(0L);
        return result(Status.RESULT_SUCCESS);
    }

    public PendingResult<MediaChannelResult> setActiveMediaTracks(long[] trackIds) {
        if (!hasMediaSession()) {
            return result(new Status(STATUS_INVALID_REQUEST));
        }
        activeTrackIds = trackIds.clone();
        return result(Status.RESULT_SUCCESS);
    }

    private void moveTo(long position) {
        positionMs = position;
        positionSetAt = SystemClock.elapsedRealtime();
    }

    private static PendingResult<MediaChannelResult> result(Status status) {
        MediaChannelResult result = new MediaChannelResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public JSONObject getCustomData() {
                return null;
            }
        };
        return PendingResults.immediatePendingResult(result);
    }
}
