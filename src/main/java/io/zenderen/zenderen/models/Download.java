package io.zenderen.zenderen.models;

import java.io.Serializable;

/**
 * Serializable download record; createdAt is a long timestamp.
 */
public final class Download implements Serializable {
    public long id;
    public long createdAt;
    public String url;
    public String filePath;

    // As a subtitle cue of a video card: its text, its WebVTT cue settings (e.g. "line:10%"), and
    // when it shows (ms). timestamp is the end time the cue lookup is built from.
    public String text;
    public String line;
    public long startTime;
    public long endTime;
    public long timestamp;
}
