/*
 * Single-method callback that receives an Exception passed to it by a caller.
 */
package app.events;

public interface ErrorCallback {
    void onError(Exception exc);
}
