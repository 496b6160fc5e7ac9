/*
 * Opens chat media from a ChatViewHolder row. Kind 0 treats items as URL strings and starts
 * SimpleVideoPlayerActivity with the entry at position. Any other kind passes the whole list and
 * the position to SimpleGalleryActivity.
 */
package app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;


import io.zenderen.zenderen.activity.SimpleGalleryActivity;
import io.zenderen.zenderen.activity.SimpleVideoPlayerActivity;

import java.util.ArrayList;

public final class MediaClickListener implements View.OnClickListener {
    public final int kind;

    public final ChatViewHolder holder;
    public final ArrayList items;
    public final int position;

    public MediaClickListener(ChatViewHolder chatViewHolder, ArrayList arrayList, int position, int kind)
    {
        this.kind = kind;
        this.holder = chatViewHolder;
        this.items = arrayList;
        this.position = position;
    }

    @Override
    public final void onClick(View view)
    {
        ChatViewHolder chatViewHolder;
        switch (this.kind) {
            default:
                chatViewHolder = this.holder;
                chatViewHolder.getClass();
                Context context = this.holder.context;
                Intent intent = new Intent(context, SimpleGalleryActivity.class);
                // The ArrayList goes into the Intent as a Serializable extra, so every element
                // must be serializable too.
                intent.putExtra("list_gallery", this.items);
                intent.putExtra("position", this.position);
                context.startActivity(intent);
                break;
            case 0:
                chatViewHolder = this.holder;
                chatViewHolder.getClass();
                Context videoContext = this.holder.context;
                Intent videoIntent = new Intent(videoContext, SimpleVideoPlayerActivity.class);
                // position is fixed when the listener is created, not read from the adapter at
                // click time, and it must be a valid index into items.
                videoIntent.putExtra("video_url", (String) this.items.get(this.position));
                videoContext.startActivity(videoIntent);
        }

    }
}
