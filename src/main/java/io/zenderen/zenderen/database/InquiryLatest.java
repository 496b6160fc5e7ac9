/*
 * Room entity that InquiryDao converts to and from ItemKey, with one row per inquiry thread
 * holding the member's e-mail and the number of the last message read.
 */
package io.zenderen.zenderen.database;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The last inquiry message a member has seen in one inquiry thread.
 */
@Entity(tableName = "InquiryLatest")
public final class InquiryLatest {
    /**
     * master_no is the primary key, so each thread has one row whatever the e-mail, and
     * InquiryDao's REPLACE insert overwrites it.
     */
    @PrimaryKey
    @ColumnInfo(name = "master_no")
    public int masterNo;

    @ColumnInfo(name = "mem_email")
    public String memEmail;

    @ColumnInfo(name = "lastread_inquiry_no")
    public int lastReadInquiryNo;

    public InquiryLatest(int masterNo, String memEmail, int lastReadInquiryNo) {
        this.masterNo = masterNo;
        this.memEmail = memEmail;
        this.lastReadInquiryNo = lastReadInquiryNo;
    }
}
