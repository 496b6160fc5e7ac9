/*
 * Opens the album-list dialog for the content item at the holder's current adapter position.
 * ContentViewHolder makes one with kind 0 for the add-album button and one with kind 1 for the
 * layout around it. Both kinds run the same steps: they look up the item in the shared list and
 * pass its artistId, as text, to MyAlbumListDialog, which is shown through the fragment's child
 * fragment manager.
 */
package app.ui.adapter;

import android.view.View;

import app.dialog.MyAlbumListDialog;

import androidx.fragment.app.Fragment;

import io.zenderen.zenderen.models.ContentItem;

import java.util.ArrayList;

public final class AlbumClickListener implements View.OnClickListener{

    public final int kind;
    public final ContentViewHolder holder;
    public final ArrayList items;
    public final Fragment fragment;

    public AlbumClickListener(ContentViewHolder contentViewHolder, ArrayList arrayList, Fragment fragment, int i) {
        this.kind = i;
        this.holder = contentViewHolder;
        this.items = arrayList;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ContentViewHolder contentViewHolder;
        switch (this.kind) {
            default:
                contentViewHolder = this.holder;
                // getAdapterPosition returns -1 while the holder has no bound position, so the
                // list is read only when a real row is attached.
                int i = contentViewHolder.getAdapterPosition();
                if (i != -1) {
                    ContentItem contentItem = (ContentItem) this.items.get(i);

                    // 고유번호 전달
                    MyAlbumListDialog.newInstance(0, String.valueOf(contentItem.artistId)).show(this.fragment.getChildFragmentManager(), "myAlbumListDialog");
                }
                break;

            case 0:
                contentViewHolder = this.holder;
                int pos = contentViewHolder.getAdapterPosition();
                if (pos != -1) {
                    ContentItem contentItem = (ContentItem) this.items.get(pos);

                    // 고유번호 전달
                    MyAlbumListDialog.newInstance(0, String.valueOf(contentItem.artistId)).show(this.fragment.getChildFragmentManager(), "myAlbumListDialog");
                }
        }
    }
}
