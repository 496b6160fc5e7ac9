package io.zenderen.zenderen.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.zenderen.zenderen.models.Channel;
import io.zenderen.zenderen.models.RankKey;
import io.zenderen.zenderen.models.VersionKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Downloaded albums, album download records and collected voice card artists.
 *
 * A downloaded album is a Channel made with the (title, description, artist, url, category,
 * imageUrl, thumbnailUrl, color, sort_order, type) constructor: sortOrder holds the member number
 * and type the album number. A download record is a RankKey: rank is the member number, season the
 * album number and label the "yyyy-MM-dd HH:mm:ss" time.
 */
@Dao
public abstract class AlbumDao {

    @Query("SELECT * FROM OfflineAlbum WHERE sortOrder = :userNo")
    public abstract List<Channel> getAlbums(int userNo);

    @Query("SELECT * FROM OfflineAlbum WHERE sortOrder = :userNo AND type = :albumNo")
    public abstract Channel findAlbum(int userNo, int albumNo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertAlbum(Channel album);

    @Query("DELETE FROM OfflineAlbum WHERE type = :albumNo")
    public abstract void deleteAlbum(int albumNo);

    @Query("DELETE FROM OfflineAlbum")
    public abstract void clearAlbums();

    /**
     * The recorded download time of an album for a member, or null when there is no record.
     */
    @Query("SELECT label FROM AlbumDownload WHERE `rank` = :userNo AND season = :albumNo")
    public abstract String getDownloadDate(int userNo, int albumNo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertDownload(RankKey download);

    @Query("SELECT * FROM VoiceBookLatest WHERE mem_email = :email")
    public abstract List<VoiceBookLatest> getVoiceBookLatest(String email);

    @Insert
    public abstract void insertVoiceBookLatest(VoiceBookLatest row);

    /**
     * The collected voice card artists of a member, as VersionKey(artist_no, mem_email) with id
     * in retries.
     */
    public List<VersionKey> getVersionKeys(String email) {
        List<VoiceBookLatest> rows = getVoiceBookLatest(email);
        ArrayList<VersionKey> keys = new ArrayList<>(rows.size());
        for (VoiceBookLatest row : rows) {
            VersionKey key = new VersionKey(row.artistNo, row.memEmail);
            key.retries = row.id;
            keys.add(key);
        }
        return keys;
    }

    public void insertVersionKey(VersionKey key) {
        insertVoiceBookLatest(new VoiceBookLatest(key.version, key.key));
    }
}
