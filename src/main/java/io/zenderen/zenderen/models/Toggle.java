/*
 * Holds an observable on/off state with a visibility flag and a message.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

public final class Toggle extends BaseObservable {
    public final boolean visible;
    public String message;
    public final boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
        this.message = "";
        this.visible = true;
    }
    /**
     * This constructor leaves message null, whereas the one-argument form sets "" and always makes
     * the toggle visible.
     */
    public Toggle(boolean enabled, boolean visible) {
        this.enabled = enabled;
        this.visible = visible;
    }
}
