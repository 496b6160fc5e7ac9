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
 * the item's shop page. The selectable rows of the my-album screens (kind 6, the detail's
 * track rows; kind 7, the editor's, comes with the editor) and the my-album row's play button (kind 8).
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
            case 6: {
                // A track row of a my album's detail (holder, the tracks, the row's views): a tap
                // turns the row's box over; the box's listener keeps the track's selection.
                int position = ((RecyclerView.ViewHolder) this.holder).getBindingAdapterPosition();
                if (position == -1) {
                    return;
                }
                ((databinding.TrackItemBinding) this.second).checkBox.toggle();
                return;
            }
            case 8: {
                // The play button of a my album's row (holder, the list's listener, the albums):
                // all the album's tracks are asked for at once and played (ScreenObserver kind 14).
                app.ui.adapter.VideoItemHolder row = (app.ui.adapter.VideoItemHolder) this.holder;
                int position = row.getBindingAdapterPosition() - (row.flag ? 1 : 0);
                if (position < 0 || this.first == null) {
                    return;
                }
                io.zenderen.zenderen.models.AlbumItem album = (io.zenderen.zenderen.models.AlbumItem) ((ArrayList) this.second).get(position);
                ((app.adapter.AlbumListListener) this.first).loadPage(album.albumNo, album.trackCount);
                return;
            }
            default:
                return;
        }
    }
}
