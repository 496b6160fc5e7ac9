/*
 * Models a Room entity for the AlbumDownload table, keyed by (rank, season). equals compares only
 * those two key fields and ignores label.
 */
package io.zenderen.zenderen.models;

import androidx.databinding.BaseObservable;
import androidx.room.Entity;

@Entity(tableName = "AlbumDownload", primaryKeys = {"rank", "season"})
public final class RankKey extends BaseObservable {

    public int rank;
    public int season;
    public String label;

    @Override
    public boolean equals(Object obj) {
        RankKey obj2 = (RankKey) obj;
        return rank == obj2.rank && season == obj2.season;
    }
}
