/*
 * Wraps one artist row for ContentAdapter2, keeping the outer adapter, the shared Glide manager,
 * the binding and the row's own context. It makes the whole row a clickable, focusable target with
 * a background resource, and passes its clicks to ToolbarClickAction together with this holder.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ArtistItemBinding;

import app.ui.listeners2.ToolbarClickAction;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.RequestManager;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {
    public final ArtistItemBinding binding;
    public final Context context;
    public final RequestManager glideManager;
    public final ContentAdapter2 outerAdapter;

    public ClickableViewHolder(ContentAdapter2 contentAdapter2, View view, RequestManager requestManager, ArtistItemBinding artistItemBinding) {
        super(view);
        this.outerAdapter = contentAdapter2;
        this.glideManager = requestManager;
        this.binding = artistItemBinding;
        Context context = view.getContext();
        this.context = context;
        view.setClickable(true);
        view.setFocusable(true);
        view.setBackgroundResource(2131231940);
        view.setOnClickListener(new ToolbarClickAction(6, this));
    }
}
