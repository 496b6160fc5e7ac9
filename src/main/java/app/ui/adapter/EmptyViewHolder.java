package app.ui.adapter;

import android.view.View;

/**
 * Holder with no bindings, for rows that only show a plain view.
 */
public final class EmptyViewHolder extends d2.e0_2 {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
