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

    public Draft(long id) {
        this.title = "";
        this.savedAt = 0;
        this.id = id;
        this.content = "";
        this.isDirty = false;
    }

    public Draft() {
    }
}
