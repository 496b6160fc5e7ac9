/*
 * Receives the result of a translation request for one chat row. Both callbacks hide the row's
 * progress indicator. onError only logs the failure. onSuccess re-serializes the response with
 * Gson and reads translations[0].text. If that text is not empty, it stores it on the list item as
 * draft, marks the item read, and asks the bound adapter to redraw the row at position.
 */
package app.ui.adapter;

import android.util.Log;
import android.view.View;

import com.google.gson.Gson;

import io.zenderen.zenderen.models.ChatRoom;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TranslateObserver extends DisposableSingleObserver {
    public String translation = "";
    public final int position;
    public final ChatViewHolder holder;

    public TranslateObserver(ChatViewHolder chatViewHolder, int i)
    {
        this.holder = chatViewHolder;
        this.position = i;
    }

    @Override
    public final void onError(Throwable th)
    {
        th.printStackTrace();
        this.holder.binding.translateProgress.setVisibility(View.GONE);
        StringBuilder sb = new StringBuilder("onError : ");
        sb.append(th.getMessage());
        Log.d("TAG_ZENDEREN", sb.toString());
    }

    @Override
    public final void onSuccess(Object obj)
    {
        ChatViewHolder chatViewHolder = this.holder;
        chatViewHolder.binding.translateProgress.setVisibility(View.GONE);
        try {
            JSONArray translations = new JSONObject(new Gson().toJson(obj)).getJSONArray("translations");

            String content = ((JSONObject) translations.get(0)).getString("text");
            this.translation = content;
            if (!content.isEmpty()) {
                // The text is stored on the item at position - 1 while the row notified is
                // position, so list items sit one index below their adapter rows.
                ChatRoom chatRoom = (ChatRoom) chatViewHolder.items.get(this.position - 1);
                chatRoom.read = true;
                chatRoom.draft = this.translation;
                chatViewHolder.getBindingAdapter().notifyItemChanged(this.position);
            }
        } catch (JSONException e) {
            // A missing key or an empty translations array throws JSONException here, which is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
