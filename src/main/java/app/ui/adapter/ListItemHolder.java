/*
 * Bare RecyclerView holder whose list, binding and context fields start null; whoever creates it
 * must fill them before binding.
 */
package app.ui.adapter;

import databinding.ListItemBinding;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public ArrayList items;
    public ListItemBinding binding;
    public Context context;

    public ListItemHolder(View itemView) {
        super(itemView);
    }
}
