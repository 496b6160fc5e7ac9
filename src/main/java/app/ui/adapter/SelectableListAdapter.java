/*
 * Shows a row of tab-like Badge items and highlights the one whose id equals selectedIndex. The
 * adapter works on its own copy of the list given at construction. Each bind sets the label, font,
 * indicator, text color and divider from the badge and the badge before it, and attaches a click
 * listener that carries the badge.
 */
package app.ui.adapter;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import databinding.TabItemBinding;

import app.ui.ShopCategoryConsumer;
import app.listener.ActionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import io.zenderen.zenderen.models.Badge;

import java.util.ArrayList;

public final class SelectableListAdapter extends RecyclerView.Adapter {
    public final ArrayList items = new ArrayList();
    public final ShopCategoryConsumer listener;
    /**
     * Compared against each badge's id, not its position, so -1 highlights nothing at first unless
     * some badge has that id.
     */
    public int selectedIndex = -1;

    public SelectableListAdapter(ArrayList list, ShopCategoryConsumer shopCategoryConsumer) {
        if (list != null) {
            // Copied, so later changes to the caller's list do not reach this adapter; a null list
            // leaves it empty.
            this.items.addAll(list);
        }
        this.listener = shopCategoryConsumer;
    }

    @Override // d2.D_2
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // d2.D_2
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TabItemViewHolder tabItemViewHolder = (TabItemViewHolder) viewHolder;
        ArrayList list = this.items;
        Badge previous = i > 0 ? (Badge) list.get(i - 1) : null;
        Badge badge = (Badge) list.get(i);
        int showDivider = 1;
        boolean selected = badge.id == tabItemViewHolder.outerAdapter.selectedIndex;
        int type = badge.order;
        // The divider only goes between an item of type 1 and a following item of type 3
        if (previous == null || previous.order != 1 || type != 3) {
            showDivider = 0;
        }
        TabItemBinding tabItemBinding = tabItemViewHolder.binding;
        tabItemBinding.tabText.setText(badge.label);
        tabItemBinding.tabText.setTypeface(ResourcesCompat.getFont(tabItemViewHolder.context, selected ? 2131296258 : 2131296259));
        // 4 is INVISIBLE, so an unselected tab still keeps the indicator's space.
        tabItemBinding.indicator.setVisibility(selected ? 0 : 4);
        // The text color depends only on the badge's order, not on whether it is selected.
        tabItemBinding.tabText.setTextColor(tabItemViewHolder.context.getColor(type == 1 ? 2131099833 : 2131099807));
        // 8 is GONE, so a hidden divider takes no space.
        tabItemBinding.divider.setVisibility(showDivider == 0 ? 8 : 0);
        tabItemBinding.root.setOnClickListener(new ActionClickListener(6, tabItemViewHolder, badge));
    }

    @Override // d2.D_2
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        return new TabItemViewHolder(this, context, (TabItemBinding) DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()), 2131558605, viewGroup, false));
    }
}
