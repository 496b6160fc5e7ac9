/*
 * Opens the album of the holder's current position on click; all three position codes make the
 * same call.
 */
package app.ui.adapter;

import android.view.View;

public class PositionClickListener implements View.OnClickListener {
    public final AlbumViewHolder holder;
    public final int position;
    public PositionClickListener(AlbumViewHolder holder, int position) { this.position = position; this.holder = holder; }

    @Override
    public void onClick(View view) {
        switch (position) {
            case 0:
                // The position is read at click time, so a moved row opens the album now shown
                // there, and an unbound row passes -1, which openAlbum ignores.
                holder.openAlbum(holder.getAdapterPosition());
                break;
            case 1:
                holder.openAlbum(holder.getAdapterPosition());
                break;
            default:
                holder.openAlbum(holder.getAdapterPosition());
                break;
        }
    }
}
