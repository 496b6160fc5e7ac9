/*
 * Holds one tab row of SelectableListAdapter: its binding, the context used to resolve fonts and
 * colors, and the owning adapter, whose selectedIndex the bind step reads through this holder.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import databinding.TabItemBinding;

import android.content.Context;

public final class TabItemViewHolder extends RecyclerView.ViewHolder {
    public final TabItemBinding binding;
    public final Context context;
    public final SelectableListAdapter outerAdapter;

    public TabItemViewHolder(SelectableListAdapter selectableListAdapter, Context context, TabItemBinding tabItemBinding) {
        super(tabItemBinding.root);
        this.outerAdapter = selectableListAdapter;
        this.context = context;
        this.binding = tabItemBinding;
    }
}
