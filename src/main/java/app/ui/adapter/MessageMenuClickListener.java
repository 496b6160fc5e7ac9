package app.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.SelectiveCopyActivity;
import io.zenderen.zenderen.models.ChatRoom;

/**
 * The long-press menu of a chat message: "copy all" puts the whole text on the clipboard,
 * "copy selection" opens the text where a part of it can be selected and copied.
 */
public final class MessageMenuClickListener implements DialogInterface.OnClickListener {

    private final ChatViewHolder holder;
    private final ChatRoom message;

    public MessageMenuClickListener(ChatViewHolder holder, ChatRoom message, View view) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = holder.context;
        if (which == 0) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("chat", message.sender));
            com.google.gson.internal.sql.AppUtils.showToast(context, context.getString(R.string.chat_copy_all));
        } else {
            Intent intent = new Intent(context, SelectiveCopyActivity.class);
            intent.putExtra("chat_text", message.sender);
            context.startActivity(intent);
        }
        dialog.dismiss();
    }
}
