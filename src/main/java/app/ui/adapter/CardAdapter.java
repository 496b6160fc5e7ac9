/*
 * Binds DownloadTask entries to card rows, with an optional matching subtitle entry at the same
 * index in a second list. The font size level is read once at construction and indexes the size
 * tables in CardViewHolder, so size changes made later reach only a new adapter. Holders are
 * created with the shared lists and the player fragment as the click target, and onBindViewHolder
 * reads the data back through the holder.
 */
package app.ui.adapter;

import bindings.CardItemBinding;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import config.AppConfig;

import androidx.databinding.DataBindingUtil;

import io.zenderen.zenderen.models.DownloadTask;

import java.util.ArrayList;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.OnlineAudioPlayerFragment;

public final class CardAdapter extends RecyclerView.Adapter {
  public final ArrayList items;
  public final ArrayList extras;
  public final OnlineAudioPlayerFragment listener;
  /**
   * Expected in 1..4, because the binder indexes the four-entry size arrays with sizeLevel - 1.
   */
  public int sizeLevel;
  public CardAdapter(ArrayList items, ArrayList extras, OnlineAudioPlayerFragment listener) {
    sizeLevel = AppConfig.getInstance().getSizeLevel();
    this.items = items;
    this.extras = extras;
    this.listener = listener;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  /**
   * Each position is its own view type, so a holder is only ever reused for the same position.
   */
  @Override
  public int getItemViewType(int position) {
    return position;
  }

  @Override
  public int getItemCount() {
    // A null list is shown as zero rows rather than failing.
    return items != null ? items.size() : 0;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final CardViewHolder cardHolder = (CardViewHolder)holder;
    final int fontSizeLevel = sizeLevel;
    final int index = cardHolder.getAdapterPosition();
    final DownloadTask task = (DownloadTask)cardHolder.items.get(index);
    final CardItemBinding binding = cardHolder.binding;
    // Top margin is 20 for the first row and 4 otherwise; bottom margin is 30 for the last row and
    // 4 otherwise, each passed through dpToPx. A single-row list gets 20 on top and 30 below.
    com.google.gson.internal.sql.AppUtils.setMargins(binding.container, 0, (int)com.google.gson.internal.sql.AppUtils.dpToPx(cardHolder.context, index == 0 ? 20 : 4), 0, (int)com.google.gson.internal.sql.AppUtils.dpToPx(cardHolder.context, index == cardHolder.items.size() - 1 ? 30 : 4));
    if (!cardHolder.items.isEmpty()) {
      binding.titleView.setText(task.text.trim());
      binding.titleView.setTextColor(cardHolder.context.getColor(task.highlighted ? 2131099833 : 2131099813));
      // Size is the level's entry times 1 when density is above 2, else times 0.7; for example
      // level 2 at density 2 gives 16.5 × 0.7 = 11.55 sp.
      binding.titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)(cardHolder.TITLE_TEXT_SIZES[fontSizeLevel - 1] * (cardHolder.density > 2 ? 1 : 0.7)));
    }
    // With no extras the subtitle is hidden; with extras but none at this index the subtitle view
    // is left as it was.
    if (cardHolder.extras.isEmpty()) {
      binding.subtitleView.setVisibility(View.GONE);
    } else if (!cardHolder.extras.isEmpty() && index < cardHolder.extras.size()) {
      final DownloadTask dataExtra = (DownloadTask)cardHolder.extras.get(index);
      // The subtitle shows only when the extra's file name differs from the main item's file name
      // at the same index.
      binding.subtitleView.setVisibility(!((DownloadTask)cardHolder.items.get(index)).fileName.equals(((DownloadTask)cardHolder.extras.get(index)).fileName) ? View.VISIBLE : View.GONE);
      // A badged extra shows its mimeType, any other its text.
      binding.subtitleView.setText((dataExtra.badge ? dataExtra.mimeType : dataExtra.text).trim());
      binding.subtitleView.setTextColor(cardHolder.context.getColor(task.highlighted ? 2131099833 : 2131099813));
      binding.subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, (float)(cardHolder.SUBTITLE_TEXT_SIZES[fontSizeLevel - 1] * (cardHolder.density > 2 ? 1 : 0.7)));
      final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      // An extra whose fileName is "ar_ar" is aligned to the end, every other one to the start.
      params.gravity = dataExtra.fileName.equals("ar_ar") ? Gravity.END : Gravity.START;
      binding.subtitleView.setLayoutParams(params);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    final Context context = parent.getContext();
    final CardItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558590, parent, false);
    return new CardViewHolder(binding.getRoot(), context, items, extras, binding, listener);
  }
}
