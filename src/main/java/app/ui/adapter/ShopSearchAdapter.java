package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ActionClickListener;
import app.listener.ShopSearchResultHandler;

import io.zenderen.zenderen.R;

import java.util.ArrayList;

/**
 * The shop search list: one row per category (ShopSearchItem), the first row of each initial
 * headed by that initial. A row opens its category (ActionClickListener 8, through source).
 */
public final class ShopSearchAdapter extends RecyclerView.Adapter<TextItemHolder> {
    public final ArrayList items = new ArrayList();
    public final ShopSearchResultHandler source;

    public ShopSearchAdapter(ShopSearchResultHandler source) {
        this.source = source;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TextItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TextItemHolder holder, int position) {
        ShopSearchItem item = (ShopSearchItem) items.get(position);
        holder.subtitleView.setText(item.text);
        holder.titleView.setText(item.detail);
        // The heading and its divider show on the first row of an initial only.
        holder.titleView.setVisibility(item.showDetail ? View.VISIBLE : View.GONE);
        holder.dividerView.setVisibility(item.showDetail ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new ActionClickListener(8, this, item));
    }
}
