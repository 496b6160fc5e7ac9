package io.zenderen.zenderen.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A voice card artist whose card a member has collected on this device.
 */
@Entity(tableName = "VoiceBookLatest")
public final class VoiceBookLatest {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    public int id;

    @ColumnInfo(name = "artist_no")
    public int artistNo;

    @ColumnInfo(name = "mem_email")
    public String memEmail;

    public VoiceBookLatest() {
    }

    @Ignore
    public VoiceBookLatest(int artistNo, String memEmail) {
        this.artistNo = artistNo;
        this.memEmail = memEmail;
    }
}
