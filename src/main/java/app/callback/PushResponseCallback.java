package app.callback;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import config.AppConfig;
import io.zenderen.zenderen.database.AppDatabase;
import io.zenderen.zenderen.models.Ticket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The member's notification inbox (getMemberPush). Each row of data.list becomes a Ticket
 * (ticketId = push_no, quantity = member no, title, date = reg_date, price = target_no,
 * stock = image_count, category = push_type, code = media_type, status = sub_no, imageUrl =
 * thumbnail, description = url), the rows are kept in the local inbox table (rows already there
 * keep their read state), and the list goes to the live data.
 */
public final class PushResponseCallback extends ListResponseCallback {

    public PushResponseCallback(Activity activity, MutableLiveData liveData) {
        super(activity, liveData, false);
    }

    @Override
    protected Object read(JSONArray list) throws JSONException {
        int memberNo = AppConfig.getMemberNo();
        ArrayList<Ticket> messages = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject row = list.getJSONObject(i);
            messages.add(new Ticket(row.getInt("push_no"), memberNo, row.optString("title"),
                    row.optString("reg_date"), "", row.optInt("target_no"), row.optInt("image_count"),
                    row.optString("push_type"), row.optString("media_type"), row.optInt("sub_no"),
                    row.optString("thumbnail"), row.optString("url")));
        }
        AppDatabase.getInstance(activity).pushSettingDao().insertMessages(messages);
        return messages;
    }
}
