/*
 * Holds one artist row's binding, the shared item list, the view's context and a Glide
 * RequestManager, and wires the row's feed label to a ClickListener built from this holder and the
 * passed-in models.
 */
package app.ui.adapter;

import databinding.ArtistItemBinding;

import android.content.Context;
import android.view.View;

import io.zenderen.zenderen.models.Channel;

import java.util.ArrayList;

import viewmodels.LibraryViewModel;
import viewmodels.TranslationViewModel;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;

public final class ArtistViewHolder extends RecyclerView.ViewHolder {
    public final ArtistItemBinding binding;
    public final ArrayList items;
    public final Context context;
    public final RequestManager requestManager;

    public ArtistViewHolder(View itemView, RequestManager requestManager, ArrayList items, ArtistItemBinding binding, Channel curMembership, TranslationViewModel translationViewModel, LibraryViewModel libraryViewModel) {
        super(itemView);
        this.requestManager = requestManager;
        this.items = items;
        this.binding = binding;
        // The context comes from the item view rather than a parameter, so it is whatever context
        // the row view was created with.
        this.context = itemView.getContext();

        // curMembership and both view models are not stored on the holder; they reach the tap
        // handling only through this listener, which also keeps a reference to this holder and to
        // the same items list.
        View.OnClickListener feedLabelClickListener = new ClickListener(this, items, libraryViewModel, curMembership, translationViewModel);

        binding.feedLabel.setOnClickListener(feedLabelClickListener);
    }
}
