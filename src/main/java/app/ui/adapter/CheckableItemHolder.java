package app.ui.adapter;

import app.callback.FragmentCallback;
import app.databinding.CheckableItemBinding;
import app.listener.MultiClickListener;
import app.ui.MyAlbumDetailRunnable;
import io.zenderen.zenderen.R;

import android.content.Context;
import android.view.View;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;

/**
 * Holder for a checkable album item. Clicks go through MultiClickListener with the shared item
 * list.
 */
public final class CheckableItemHolder extends d2.e0_2 {
    public final Context context;
    public final com.bumptech.glide.k glide;
    public final MyAlbumDetailRunnable callbacks;
    public final ArrayList items;
    public final CheckableItemBinding binding;
    public final FragmentCallback listener;

    public CheckableItemHolder(View itemView, com.bumptech.glide.k glideRequestManager, ArrayList contentItems, CheckableItemBinding binding, MyAlbumDetailRunnable callbacks, FragmentCallback listener) {
        super(itemView);
        // The created CompositeDisposable is not kept.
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
     * Checked shows the mark and overlay with the pressed background; unchecked hides both and
     * restores the normal ripple background.
     */
    public final void updateCheckState(boolean isChecked) {
        CheckableItemBinding binding = this.binding;
        Context context = this.context;
        if (isChecked) {
            binding.checkMark.setVisibility(View.VISIBLE);
            binding.checkOverlay.setVisibility(View.VISIBLE);
            com.google.gson.internal.sql.a_2.f(context, binding.checkOverlay);
            binding.itemContainer.setBackgroundColor(context.getColor(R.color.radio_ripple_pressed));
            return;
        }
        binding.checkMark.setVisibility(View.GONE);
        binding.checkOverlay.setVisibility(View.GONE);
        binding.itemContainer.setBackgroundColor(context.getColor(R.color.radio_ripple));
    }
}
