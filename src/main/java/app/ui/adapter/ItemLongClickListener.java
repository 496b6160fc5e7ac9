/*
 * Handles a long-press on a playlist row. It flips the checked flag of the Product at the index
 * from the holder's c(), mirrors that flag onto the row's checkbox, and, if the activity is not
 * yet in edit mode, switches edit mode on and passes the index to setSelectedIndex. Every path
 * returns true, so the long-press is always consumed.
 */
package app.ui.adapter;

import app.binding.PlaylistItemBinding;

import android.view.View;

import io.zenderen.zenderen.activity.PlaylistActivity;
import io.zenderen.zenderen.models.Product;

import java.util.ArrayList;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final PlaylistViewHolder holder;
    public final PlaylistActivity activity;
    public final ArrayList<Product> items;
    public final PlaylistItemBinding binding;

    @Override
    public final boolean onLongClick(View v) {
        // With no activity nothing changes, yet the event is still consumed.
        if (activity != null) {
            int index = holder.c();

            // An index of -1 skips the toggle, but if edit mode is off it still turns edit mode on
            // and passes -1 to setSelectedIndex.
            if (index != -1) {
                Product item = items.get(index);
                item.isChecked = !item.isChecked;

                binding.checkBox.setChecked(item.isChecked);
            }

            // Once edit mode is on, further long-presses only toggle the item and never call
            // setSelectedIndex again.
            if (activity.isEditMode) {
                return true;
            }

            activity.isEditMode = true;

            activity.setSelectedIndex(index);

            return true;
        }

        return true;
    }

    public ItemLongClickListener(PlaylistViewHolder holder, PlaylistActivity activity, ArrayList<Product> items, PlaylistItemBinding binding) {
        this.holder = holder;
        this.activity = activity;
        this.items = items;
        this.binding = binding;
    }
}
