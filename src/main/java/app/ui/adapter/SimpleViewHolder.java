/*
 * Keeps an inflated SimpleItemBinding and passes its root view to the base holder.
 */
package app.ui.adapter;

import databinding.SimpleItemBinding;

public final class SimpleViewHolder extends d2.e0_2 {
    public final SimpleItemBinding binding;

    public SimpleViewHolder(SimpleItemBinding simpleItemBinding) {
        super(simpleItemBinding.root);
        this.binding = simpleItemBinding;
    }
}
