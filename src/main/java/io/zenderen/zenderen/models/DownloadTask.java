package io.zenderen.zenderen.models;

import java.io.Serializable;

/**
 * One line of synced lyrics: its text, start and end time in ms, the lyric language (fileName) and
 * the display flags.
 * Serializable with no serialVersionUID given, so adding or changing fields can break reading
 * instances that were stored earlier.
 */
public final class DownloadTask implements Serializable {
    public String fileName;
    public String text;
    public String mimeType;
    /**
     * endTime and startTime are long.
     */
    public long endTime;
    public long startTime;
    public boolean badge;
    public boolean highlighted;
    public boolean translated;
}
