/*
 * Holds a mode 0 content card and routes taps on the card to a ClickListener that receives this
 * holder, the context, the item list and both view models.
 */
package app.ui.adapter;

import bindings.ContentCardBinding;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import viewmodels.LibraryViewModel;
import viewmodels.TranslationViewModel;

public final class ContentViewHolder2 extends RecyclerView.ViewHolder {
  public final ArrayList items;
  public final ContentCardBinding binding;
  public final com.bumptech.glide.RequestManager glide;
  public ContentViewHolder2(Context context, View view, com.bumptech.glide.RequestManager glide, ArrayList items, ContentCardBinding binding, TranslationViewModel itemService, LibraryViewModel service) {
    super(view);
    this.glide = glide;
    this.items = items;
    this.binding = binding;
    // The context and view models are handed only to the listener; the holder keeps just the list,
    // binding and Glide manager for binding.
    binding.card.setOnClickListener(new ClickListener(this, context, items, service, itemService));
  }
}
