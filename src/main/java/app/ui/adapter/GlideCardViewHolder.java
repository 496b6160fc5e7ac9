/*
 * Holds an image card's views, its context and the Glide manager used to load its picture, and
 * forwards card taps to an ItemClickListener with the video player fragment and code 10.
 */
package app.ui.adapter;

import databinding.ImageCardBinding;

import android.content.Context;
import android.view.View;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import app.listener.ItemClickListener;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class GlideCardViewHolder extends RecyclerView.ViewHolder {
  public final com.bumptech.glide.RequestManager glide;
  public final Context context;
  public final ArrayList items;
  public final ImageCardBinding binding;
  public GlideCardViewHolder(View view, com.bumptech.glide.RequestManager glide, ArrayList items, ImageCardBinding binding, PlayerVideoFragment listener) {
    super(view);
    this.glide = glide;
    this.items = items;
    this.binding = binding;
    // Taken from the view, unlike other holders here that receive it as a parameter.
    context = view.getContext();
    binding.card.setOnClickListener(new ItemClickListener(this, items, listener, 10));
  }
}
