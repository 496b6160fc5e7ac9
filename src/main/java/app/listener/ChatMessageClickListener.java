package app.listener;

import android.view.View;

import app.ui.adapter.ChatViewHolder;
import io.zenderen.zenderen.models.ChatRoom;

/**
 * Kind 1: a tap on an answer bubble of an inquiry thread translates it, or hides the translation
 * when it is shown; the translated text is kept on the message (draft, read) so the row shows it
 * again when rebound.
 */
public final class ChatMessageClickListener implements View.OnClickListener {
    public final ChatViewHolder holder;
    public final ChatRoom message;
    public final int position;
    public final int kind;

    public ChatMessageClickListener(ChatViewHolder holder, ChatRoom message, int position, int kind) {
        this.holder = holder;
        this.message = message;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (!"A".equals(message.mode)) {
            return;
        }
        if (message.read) {
            message.read = false;
            holder.bindTranslation("", false);
            return;
        }
        if (message.draft != null && !message.draft.isEmpty()) {
            message.read = true;
            holder.bindTranslation(message.draft, true);
        }
    }
}
