/*
 * Wraps one immutable boolean so it can be passed as an object.
 */
package io.zenderen.zenderen.models;

public final class FlagHolder {
    public final boolean flag;
    public FlagHolder(boolean flag) {
        this.flag = flag;
    }
}
