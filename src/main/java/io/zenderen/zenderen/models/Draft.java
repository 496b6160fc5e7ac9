package io.zenderen.zenderen.models;

import java.io.Serializable;

/**
 * Serializable draft. The id constructor starts with empty strings, savedAt at 0 and isDirty
 * false, while the no-arg constructor leaves title and content null.
 */
public final class Draft implements Serializable {
    public String title;
    public long savedAt;
    public long id;
    public String content;
    public boolean isDirty;

    // As a chapter of a video card: its title, where it starts and ends in the video (ms), its
    // length, its thumbnail, and whether it is the chapter now playing. timestamp is the end
    // time the chapter bar is built from.
    public long startTime;
    public long endTime;
    public long timestamp;
    public long duration;
    public String thumbnailUrl;
    public boolean isSelected;

    public Draft(long id) {
        this.title = "";
        this.savedAt = 0;
        this.id = id;
        this.content = "";
        this.isDirty = false;
        // One chapter from the start to the given end.
        this.endTime = id;
        this.timestamp = id;
        this.duration = id;
    }

    public Draft() {
    }
}
