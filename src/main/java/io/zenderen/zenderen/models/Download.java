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
}
