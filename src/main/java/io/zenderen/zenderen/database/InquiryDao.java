package io.zenderen.zenderen.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.zenderen.zenderen.models.ItemKey;

import java.util.ArrayList;
import java.util.List;

/**
 * The last message a member has seen in each inquiry thread. ItemKey(master_no, mem_email,
 * lastread_inquiry_no) keeps master_no in artistId, the e-mail in tag and the last read message
 * in sequence.
 */
@Dao
public abstract class InquiryDao {

    @Query("SELECT * FROM InquiryLatest WHERE mem_email = :email")
    public abstract List<InquiryLatest> getInquiryLatest(String email);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertInquiryLatest(InquiryLatest row);

    public List<ItemKey> getLatest(String email) {
        List<InquiryLatest> rows = getInquiryLatest(email);
        ArrayList<ItemKey> keys = new ArrayList<>(rows.size());
        for (InquiryLatest row : rows) {
            keys.add(new ItemKey(row.masterNo, row.memEmail, row.lastReadInquiryNo));
        }
        return keys;
    }

    public void insertLatest(ItemKey key) {
        insertInquiryLatest(new InquiryLatest(key.artistId, key.tag, key.sequence));
    }
}
