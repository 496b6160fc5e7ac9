package app.callback;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.zenderen.support.TaskHolder;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.database.InquiryDao;
import io.zenderen.zenderen.models.AlbumDetail;
import io.zenderen.zenderen.models.ItemKey;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The member's 1:1 inquiries (getInquiryList). Each row of data.list becomes an AlbumDetail as the
 * inquiry list adapter shows it: sequence = master_no, date = status (A answered, I in progress,
 * E ended), url = title, thumbnail = text of the last message ("" when it was only a file),
 * lyrics = address of the last attachment, genre = date of the last message, total = number of
 * the last message. A thread seen for the first time is recorded as read up to that message, so
 * only later answers get the "new" mark.
 */
public final class InquiryListCallback extends ListResponseCallback {
    public final TaskHolder repository;
    public final AppDatabase database;
    public final String email;

    public InquiryListCallback(TaskHolder repository, Activity activity, AppDatabase database, String email, MutableLiveData liveData) {
        super(activity, liveData, false);
        this.repository = repository;
        this.database = database;
        this.email = email;
    }

    @Override
    protected Object read(JSONArray list) throws JSONException {
        InquiryDao dao = database.inquiryDao();
        List<ItemKey> seen = dao.getLatest(email);
        ArrayList<AlbumDetail> inquiries = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject row = list.getJSONObject(i);
            AlbumDetail inquiry = new AlbumDetail();
            inquiry.sequence = row.getInt("master_no");
            inquiry.date = row.optString("status", "I");
            inquiry.url = row.optString("title");
            inquiry.thumbnail = row.optString("last_text");
            inquiry.lyrics = row.optString("last_attach");
            inquiry.genre = row.optString("last_date");
            inquiry.total = row.optInt("last_no");
            inquiries.add(inquiry);
            boolean known = false;
            for (ItemKey key : seen) {
                if (key.artistId == inquiry.sequence) {
                    known = true;
                    break;
                }
            }
            if (!known) {
                dao.insertLatest(new ItemKey(inquiry.sequence, email, inquiry.total));
            }
        }
        return inquiries;
    }
}
