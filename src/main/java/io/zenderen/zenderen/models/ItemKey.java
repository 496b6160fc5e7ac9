/*
 * Keys an item for observable lists; equality looks only at artistId, which the constructor takes
 * from its first argument.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

public final class ItemKey extends BaseObservable {
    public final int artistId;
    public final String tag;
    public final int sequence;

    /**
     * The third argument becomes sequence and name becomes tag.
     */
    public ItemKey(int sequence, String name, int artistId) {
        this.artistId = sequence;
        this.tag = name;
        this.sequence = artistId;
    }

    public boolean equals(Object obj) {
        return this.artistId == ((ItemKey) obj).artistId;
    }
}
