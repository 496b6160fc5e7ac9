package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

/**
 * A version with a key. retries is mutable and is not part of equality.
 */
public final class VersionKey extends BaseObservable {

    public final int version;
    public final String key;
    public int retries;
    /** The version under the name the voice home reads: the artist of the card collected last. */
    public final int artistNo;

    public VersionKey(int version, String key) {
        this.version = version;
        this.key = key;
        this.artistNo = version;
    }

    @Override
    public boolean equals(Object obj) {
        // Throws on null or another type, and on a null key. hashCode is not overridden, so
        // hash-based collections will not match equal instances.
        VersionKey obj2 = (VersionKey) obj;
        return version == obj2.version && key.equals(obj2.key);
    }
}
