package app.ui.listeners;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

import app.callback.ListResponseCallback;

import io.zenderen.zenderen.models.NoticeItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The inquiry categories (getInquiryCategory), kind 4: each row of data.list becomes a NoticeItem
 * (level = category_no, label = category_title, hint = category_guide, detail = description,
 * code = icon address) for the category grid and the guide of a new thread. When the flag is set
 * a refused answer also shows its message.
 */
public final class InquiryCategoryCallback extends ListResponseCallback {
    public final int kind;

    public InquiryCategoryCallback(Activity activity, MutableLiveData liveData, int kind, boolean showErrors) {
        super(activity, liveData, showErrors);
        this.kind = kind;
    }

    @Override
    protected Object read(JSONArray list) throws JSONException {
        ArrayList<NoticeItem> categories = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            JSONObject row = list.getJSONObject(i);
            NoticeItem category = new NoticeItem();
            category.level = row.getInt("category_no");
            category.label = row.optString("category_title");
            category.hint = row.optString("category_guide");
            category.detail = row.optString("description");
            category.code = row.optString("icon");
            categories.add(category);
        }
        return categories;
    }
}
