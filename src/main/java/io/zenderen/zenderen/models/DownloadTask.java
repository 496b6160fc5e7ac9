package io.zenderen.zenderen.models;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID given, so adding or changing fields can break reading
 * instances that were stored earlier.
 */
public final class DownloadTask implements Serializable {
    public String fileName;
    public String path;
    public String mimeType;
    /**
     * totalBytes and startedAt are long, which holds sizes over 2 GB.
     */
    public long totalBytes;
    public long startedAt;
    public boolean paused;
    public boolean retryable;
    public boolean canceled;
}
