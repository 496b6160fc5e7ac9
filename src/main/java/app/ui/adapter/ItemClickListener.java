/*
 * Click handler for an album row that finds the clicked album from the holder's bound position at
 * click time. With fromEnd set, the position is shifted down by one and the album goes to the
 * callback. Otherwise the album's number is put in a bundle under myAlbumNo and the app navigates
 * to the album detail destination.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AlbumListListener;
import app.ui.listeners.NavigationManager;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.AlbumItem;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

public final class ItemClickListener implements View.OnClickListener {
    public final VideoItemHolder holder;
    public final boolean fromEnd;
    public final ArrayList items;
    public final AlbumListListener callback;

    public ItemClickListener(VideoItemHolder holder, boolean fromEnd, ArrayList items, AlbumListListener callback) {
        this.holder = holder;
        this.fromEnd = fromEnd;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public final void onClick(View v) {
        int safePosition;
        ArrayList items = this.items;
        RecyclerView.ViewHolder holder = this.holder;
        if (fromEnd) {
            // For example, bound position 3 reads items index 2, while position 0 gives -1 and the
            // click is ignored, so the first row does nothing here.
            safePosition = holder.getBindingAdapterPosition() - 1;
            if (safePosition == -1) {
                return;
            }
            AlbumItem albumItem = (AlbumItem) items.get(safePosition);
            AlbumListListener listener = callback;
            // With no callback the click is dropped.
            if (listener != null) {
                listener.onAlbumClick(albumItem);
                return;
            }
            return;
        }
        safePosition = holder.getBindingAdapterPosition();
        // -1 is RecyclerView's no-position value, seen when the holder is not bound to a row.
        if (safePosition == -1) {
            return;
        }
        AlbumItem albumItem2 = (AlbumItem) items.get(safePosition);
        Bundle bundle = new Bundle();
        bundle.putInt("myAlbumNo", albumItem2.albumNo);
        NavigationManager.getInstance().navigate(R.id.myAlbumDetail, bundle);
    }
}
