package io.zenderen.zenderen.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.zenderen.zenderen.models.Ticket;

import java.util.List;

/**
 * The notification inbox. A message is a Ticket: ticketId is the message number, quantity the
 * member number, and isAvailable stays true until the message is opened.
 */
@Dao
public interface PushSettingDao {

    @Query("SELECT * FROM PushMessage WHERE quantity = :memberNo")
    List<Ticket> getMessages(int memberNo);

    /**
     * Keeps the stored read state of messages that are already there.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertMessages(List<Ticket> messages);

    @Query("UPDATE PushMessage SET isAvailable = 0 WHERE ticketId = :ticketNo")
    void markRead(int ticketNo);
}
