package app.listener;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.zenderen.zenderen.activity.WebviewActivity;
import io.zenderen.zenderen.models.Notice;

import java.util.ArrayList;

/**
 * Row click handler shared by several lists; kind picks the row type and what first, second and
 * third hold. Kind 11: a goods item of a voice artist's home (holder, goods list, context) opens
 * the item's shop page. The selectable rows of the my-album screens (kinds 6 and 7) and the album
 * action button (kind 8) come with those screens.
 */
public final class MultiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object first;
    public final Object second;

    public MultiClickListener(Object holder, Object first, Object second, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 11: {
                int position = ((RecyclerView.ViewHolder) this.holder).getBindingAdapterPosition();
                // A row that is being removed has no position; its click is dropped.
                if (position == -1) {
                    return;
                }
                Notice goods = (Notice) ((ArrayList) this.first).get(position);
                Context context = (Context) this.second;
                Intent intent = new Intent(context, WebviewActivity.class);
                intent.putExtra("title", goods.name);
                intent.putExtra("url", goods.url);
                intent.putExtra("show_close", true);
                intent.putExtra("show_header", true);
                context.startActivity(intent);
                return;
            }
            default:
                return;
        }
    }
}
