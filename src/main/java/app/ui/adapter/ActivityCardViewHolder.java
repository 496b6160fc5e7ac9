/*
 * Holds the views of one activity card and wires a click on the card to an ActionClickListener
 * built with code 9, this holder and the shared items list.
 */
package app.ui.adapter;

import databinding.ActivityCardBinding;

import android.content.Context;
import android.view.View;

import app.listener.ActionClickListener;

import io.zenderen.zenderen.activity.MainActivity;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ActivityCardViewHolder extends RecyclerView.ViewHolder {
  public final com.bumptech.glide.RequestManager glide;
  public final ArrayList items;
  public final ActivityCardBinding binding;
  public ActivityCardViewHolder(View view, Context context, com.bumptech.glide.RequestManager glide, ArrayList items, ActivityCardBinding binding) {
    super(view);
    final MainActivity activity = (MainActivity)context;
    this.glide = glide;
    this.items = items;
    this.binding = binding;
    // The listener receives this holder and the same list the adapter binds from, so it can look
    // up the clicked item by the holder's current adapter position.
    binding.card.setOnClickListener(new ActionClickListener(9, this, items));
  }
}
