/*
 * Row holder for a checkable track. The constructor keeps the binding, image loader, shared list,
 * callbacks and listener, takes its context from the item view, and makes the whole row a
 * clickable, focusable target handled by a MultiClickListener of kind 6. updateCheckState paints
 * the checked or unchecked look. CheckChangeListener calls it after storing the box's state on the
 * item, then runs callbacks when the fragment's edited flag is false.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;
import app.callback.ActionCallback;
import databinding.TrackItemBinding;
import app.listener.MultiClickListener;
import app.ui.MyAlbumDetailRunnable;
import io.zenderen.zenderen.R;

import android.content.Context;
import android.view.View;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

public final class CheckableItemHolder extends RecyclerView.ViewHolder {
    public final Context context;
    public final RequestManager glide;
    public final MyAlbumDetailRunnable callbacks;
    public final ArrayList items;
    public final TrackItemBinding binding;
    public final ActionCallback listener;

    public CheckableItemHolder(View itemView, RequestManager glideRequestManager, ArrayList contentItems, TrackItemBinding binding, MyAlbumDetailRunnable callbacks, ActionCallback listener) {
        super(itemView);
        new CompositeDisposable();
        this.glide = glideRequestManager;
        this.items = contentItems;
        this.binding = binding;
        this.context = itemView.getContext();
        this.callbacks = callbacks;
        this.listener = listener;
        itemView.setClickable(true);
        itemView.setFocusable(true);
        itemView.setBackground(null);
        itemView.setOnClickListener(new MultiClickListener(this, contentItems, binding, 6));
    }

    /**
     * True shows the check mark and a tinted overlay on the darker pressed colour. False hides
     * both with GONE and restores the plain ripple colour. A reused holder keeps the last look
     * until this runs again.
     */
    public final void updateCheckState(boolean isChecked) {
        TrackItemBinding binding = this.binding;
        Context context = this.context;
        if (isChecked) {
            binding.checkMark.setVisibility(View.VISIBLE);
            binding.checkOverlay.setVisibility(View.VISIBLE);
            com.google.gson.internal.sql.AppUtils.tintImageView(context, binding.checkOverlay);
            binding.itemContainer.setBackgroundColor(context.getColor(R.color.radio_ripple_pressed));
            // Returning here keeps the unchecked branch below from undoing the checked look.
            return;
        }
        binding.checkMark.setVisibility(View.GONE);
        binding.checkOverlay.setVisibility(View.GONE);
        binding.itemContainer.setBackgroundColor(context.getColor(R.color.radio_ripple));
    }
}
