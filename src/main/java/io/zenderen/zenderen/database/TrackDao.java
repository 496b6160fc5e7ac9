package io.zenderen.zenderen.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.zenderen.zenderen.models.ContentItem;

import java.util.List;

/**
 * Downloaded tracks (cards). A track is a ContentItem: artistId holds the card number and albumId
 * the album number.
 */
@Dao
public interface TrackDao {

    @Query("SELECT * FROM OfflineTrack WHERE artistId = :cardNo")
    ContentItem getTrack(int cardNo);

    @Query("SELECT * FROM OfflineTrack WHERE albumId = :albumNo")
    List<ContentItem> getTracks(int albumNo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertTracks(List<ContentItem> tracks);

    @Query("DELETE FROM OfflineTrack")
    void clearTracks();
}
