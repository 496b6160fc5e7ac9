/*
 * Wraps a BindingItemView in a RecyclerView holder, passing its root to the base class and keeping
 * the binding.
 */
package app.ui.adapter;

import J7.BindingItemView;

import androidx.recyclerview.widget.RecyclerView;

public final class BindingItemHolder extends RecyclerView.ViewHolder {
    public final BindingItemView binding;

    public BindingItemHolder(BindingItemView binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
