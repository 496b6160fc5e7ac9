/*
 * Opens a two-item menu when a chat row is long-pressed. The choice is handed to
 * MessageMenuClickListener together with the row's holder, message and view.
 */
package app.ui.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import io.zenderen.zenderen.models.ChatRoom;

import java.util.ArrayList;

public final class MessageLongClickListener implements View.OnLongClickListener {
    public final ChatViewHolder adapter;
    public final ArrayList items;

    public MessageLongClickListener(ChatViewHolder chatViewHolder, ArrayList arrayList) {
        this.adapter = chatViewHolder;
        this.items = arrayList;
    }

    @Override // View.OnLongClickListener
    public final boolean onLongClick(View view) {
        final ChatViewHolder chatViewHolder = this.adapter;
        int position = chatViewHolder.getBindingAdapterPosition();
        // Position 0 is the guide row, so valid rows run from 1 to the list size and map to
        // items[position - 1]; NO_POSITION (-1) also fails this check.
        if (position > 0 && position <= this.items.size()) {
            final ChatRoom chatRoom = (ChatRoom) this.items.get(position - 1);
            // Only CHAT messages with non-empty sender text get the menu.
            if (chatRoom.kind.equals("CHAT") && !chatRoom.sender.isEmpty()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(chatViewHolder.context);
                Context context = chatViewHolder.context;
                builder.setItems(new String[]{context.getString(2132017560), context.getString(2132017561)}, new MessageMenuClickListener(chatViewHolder, chatRoom, view));
                builder.create().show();
            }
        }
        // Returns true even when no dialog opens, so the long press is always consumed.
        return true;
    }
}
