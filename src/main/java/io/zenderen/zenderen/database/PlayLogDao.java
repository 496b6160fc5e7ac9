package io.zenderen.zenderen.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import io.zenderen.zenderen.models.PlayLog;

import java.util.List;

/**
 * Play logs kept on the device while there is no network; they are sent on the next start and
 * then removed.
 */
@Dao
public interface PlayLogDao {

    @Insert
    void insert(PlayLog playLog);

    @Query("SELECT * FROM PlayLog WHERE userId = :userId")
    List<PlayLog> getPlayLogs(int userId);

    @Query("DELETE FROM PlayLog WHERE userId = :userId")
    void deletePlayLogs(int userId);
}
