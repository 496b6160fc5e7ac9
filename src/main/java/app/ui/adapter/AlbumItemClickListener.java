/*
 * Opens the album for a clicked row of the album list. On each click the listener reads its
 * holder's current adapter position, takes the Channel at that index from the shared list, and
 * passes the holder's context, that channel and the position to the fragment's openAlbum. The kind
 * fixed at construction picks a switch branch: AlbumViewHolder3 uses 0 for the front panel, 1 for
 * the back panel and 2 for a card's cover. All three branches do the same work.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.View;

import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.models.Channel;

import java.util.ArrayList;

public final class AlbumItemClickListener implements View.OnClickListener {
    /**
     * Selects only the switch branch in onClick; it does not change the result.
     */
    public final int kind;
    public final AlbumViewHolder3 owner;
    public final AlbumListFragment fragment;
    public final ArrayList list;

    public AlbumItemClickListener(AlbumViewHolder3 albumViewHolder3, AlbumListFragment albumListFragment, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.owner = albumViewHolder3;
        this.fragment = albumListFragment;
        this.list = arrayList;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlbumViewHolder3 frontHolder = this.owner;
                int frontPosition = frontHolder.getBindingAdapterPosition();
                // -1 means the holder has no adapter position at the moment, so the click is
                // dropped instead of calling list.get(-1), which would throw.
                if (frontPosition != -1) {
                    this.fragment.openAlbum(frontHolder.context, (Channel) this.list.get(frontPosition), frontPosition);
                    break;
                }
                break;
            case 1:
                AlbumViewHolder3 backHolder = this.owner;
                int backPosition = backHolder.getBindingAdapterPosition();
                if (backPosition != -1) {
                    this.fragment.openAlbum(backHolder.context, (Channel) this.list.get(backPosition), backPosition);
                    break;
                }
                break;
            default:
                AlbumViewHolder3 cardHolder = this.owner;
                int cardPosition = cardHolder.getBindingAdapterPosition();
                if (cardPosition != -1) {
                    this.fragment.openAlbum(cardHolder.context, (Channel) this.list.get(cardPosition), cardPosition);
                    break;
                }
                break;
        }
    }
}
