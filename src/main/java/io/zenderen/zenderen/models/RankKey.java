package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;

/**
 * A rank and a season with a label.
 */
public final class RankKey extends BaseObservable {

    public int rank;
    public int season;
    public String label;

    @Override
    public boolean equals(Object obj) {
        // Equality ignores label and throws on null or on another type; hashCode is not
        // overridden.
        RankKey obj2 = (RankKey) obj;
        return rank == obj2.rank && season == obj2.season;
    }
}
