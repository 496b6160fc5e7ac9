/*
 * Holds one card row's views and its density, and sends taps on the container to an
 * ItemClickListener with this holder, the item list, the player fragment and code 4.
 */
package app.ui.adapter;

import bindings.CardItemBinding;

import android.content.Context;
import android.view.View;

import app.listener.ItemClickListener;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.OnlineAudioPlayerFragment;

import java.util.ArrayList;

public final class CardViewHolder extends RecyclerView.ViewHolder {
  /**
   * Indexed by font size level minus one, so levels 1 to 4 map to 14.5 to 24.5 sp titles and 11.5
   * to 19.5 sp subtitles.
   */
  public static final float[] TITLE_TEXT_SIZES = new float[] {14.50f, 16.50f, 20.50f, 24.50f};
  public static final float[] SUBTITLE_TEXT_SIZES = new float[] {11.50f, 13.50f, 16.50f, 19.50f};
  public final float density;
  public final Context context;
  public final ArrayList extras;
  public final ArrayList items;
  public final CardItemBinding binding;
  public CardViewHolder(View view, Context context, ArrayList items, ArrayList extras, CardItemBinding binding, OnlineAudioPlayerFragment listener) {
    super(view);
    this.context = context;
    this.items = items;
    this.extras = extras;
    this.binding = binding;
    // Read once here; CardAdapter scales text by 0.7 when this is 2 or less.
    density = context.getResources().getDisplayMetrics().density;
    binding.container.setOnClickListener(new ItemClickListener(this, items, listener, 4));
  }
}
