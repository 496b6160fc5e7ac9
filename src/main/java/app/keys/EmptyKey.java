/*
 * Stateless Options implementation exposed as a shared instance. Its equality depends only on the
 * type check and its hash is a fixed constant.
 */
package app.keys;

import java.util.Arrays;

import common.ObjectUtils;

import options.Options;

public final class EmptyKey implements Options {
    public static final EmptyKey instance = new EmptyKey();

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyKey)) {
            return false;
        }
        // All five comparisons take the same two null arguments, so the result does not depend on
        // obj beyond the instanceof check.
        return ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null)
                && ObjectUtils.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The array is constant, so every instance gets the same hash, which agrees with equals.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }
}
