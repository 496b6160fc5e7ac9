/*
 * Caches a row's title, subtitle and divider views, looked up once by id in the constructor so
 * binding code can use them without repeated findViewById calls.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextItemHolder extends RecyclerView.ViewHolder {
    public final TextView subtitleView;
    public final TextView titleView;
    public final View dividerView;

    public TextItemHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(2131363393);
        this.subtitleView = (TextView) view.findViewById(2131363228);
        this.dividerView = view.findViewById(2131363110);
    }
}
