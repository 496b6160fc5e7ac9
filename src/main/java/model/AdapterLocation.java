package model;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Where a position of a concatenated list falls: the part's adapter and the position inside it.
 */
public final class AdapterLocation {
    public final int position;
    public final RecyclerView.Adapter adapter;

    public AdapterLocation(int position, RecyclerView.Adapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }
}
