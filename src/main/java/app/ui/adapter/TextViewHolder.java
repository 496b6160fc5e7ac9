/*
 * Holds a text row's binding along with a context and the adapter's DownloadTask list, so the
 * binding code can read entries and resolve colours through the holder.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import databinding.TextItemBinding;

import android.content.Context;
import android.view.View;

import io.zenderen.zenderen.models.DownloadTask;

import java.util.ArrayList;

public final class TextViewHolder extends RecyclerView.ViewHolder {
    public final TextItemBinding binding;
    public final ArrayList<DownloadTask> items;
    public final Context context;

    public TextViewHolder(View itemView, Context context, ArrayList<DownloadTask> items, TextItemBinding binding) {
        super(itemView);
        // The context is passed in from the adapter, not read from itemView.
        this.context = context;
        this.items = items;
        this.binding = binding;
    }
}
