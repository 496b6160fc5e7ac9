/*
 * Holds static state shared across the app: a pending-listener list and a lock object. Both are
 * created once, when the class loads, after a log-tag check.
 */
package app.cast;

import java.util.ArrayList;

import q4.Preconditions;

public abstract class CastUtils {

    public static final ArrayList pendingListeners;
    public static final Object lock;

    static {
        Preconditions.checkNotEmpty("CastButtonFactory", "The log tag cannot be null or empty.");
        new ArrayList<>();
        pendingListeners = new ArrayList<>();
        lock = new Object();
    }
}
