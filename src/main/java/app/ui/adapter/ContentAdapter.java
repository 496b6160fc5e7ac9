/*
 * Lists OrderDetail cards in one of two layouts, fixed by which constructor is called. The
 * BaseMusicFragment constructor sets mode 0, which creates ContentViewHolder2 rows showing title,
 * translated subtitle and image; the VoiceCardMainFragment constructor sets mode 1, which creates
 * PlaylistItemHolder rows with playing indicators. Each mode's create and bind branches must
 * match, because binding casts the holder to the type its branch creates. Both view models and the
 * Glide manager are passed into every holder.
 */
package app.ui.adapter;

import bindings.ContentCardBinding;
import bindings.VoiceCardBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.zenderen.zenderen.fragment.VoiceCardMainFragment;
import io.zenderen.zenderen.models.OrderDetail;

import java.util.ArrayList;
import java.util.Map;


import config.AppConfig;

import androidx.databinding.DataBindingUtil;




import viewmodels.LibraryViewModel;
import viewmodels.TranslationViewModel;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.BaseMusicFragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public final class ContentAdapter extends RecyclerView.Adapter {
  public final ArrayList items;
  public final com.bumptech.glide.RequestManager glide;
  public final TranslationViewModel itemService;
  public final LibraryViewModel service;
  /**
   * 0 for the music fragment layout, 1 for the voice card layout; any non-zero value takes the
   * default branches.
   */
  public final int mode;

  public ContentAdapter(BaseMusicFragment fragment, ArrayList items, TranslationViewModel itemService, LibraryViewModel service) {
    mode = 0;
    glide = Glide.with(fragment);
    this.items = items;
    this.itemService = itemService;
    this.service = service;
  }

  @Override
  public int getItemCount() {
    // Both modes count rows the same way, with a null list counted as zero.
    switch (mode) {
      case 0: {
        return items != null ? items.size() : 0;
      }
      default: {
        return items != null ? items.size() : 0;
      }
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    switch (mode) {
      case 0: {
        final ContentViewHolder2 contentHolder = (ContentViewHolder2)holder;
        final int index = contentHolder.getAdapterPosition();
        final OrderDetail orderDetail = (OrderDetail)contentHolder.items.get(index);
        // A selected item shows the check icon and one background; any other item hides the icon
        // and takes the other background, so recycled rows never keep a stale selection.
        if (orderDetail.selected) {
          contentHolder.binding.selectedIcon.setVisibility(View.VISIBLE);
          contentHolder.binding.cardBackground.setBackgroundResource(2131230921);
        } else {
          contentHolder.binding.selectedIcon.setVisibility(View.GONE);
          contentHolder.binding.cardBackground.setBackgroundResource(2131230922);
        }
        // Concatenating with an empty string turns the title into a String whatever its type.
        contentHolder.binding.titleView.setText(orderDetail.title + "");
        contentHolder.binding.subtitleView.setText("");
        // The subtitle is the text of the first translation whose language equals the app
        // language, else of the first matching the item's default language, else empty. Each
        // translation map must hold a "language" key, since equals is called on its value.
        String translation = "";
        for (final Object e : orderDetail.translations) {
          final Map<String, String> map = (Map<String, String>)e;
          if (map.get("language").equals(AppConfig.getInstance().getLanguage())) {
            translation = map.get("text");
            break;
          }
        }
        // fall back to the item's default language
        if (translation.isEmpty()) {
          for (final Object e : orderDetail.translations) {
            final Map<String, String> map = (Map<String, String>)e;
            if (map.get("language").equals(orderDetail.defaultLanguage)) {
              translation = map.get("text");
              break;
            }
          }
        }
        contentHolder.binding.subtitleView.setText(translation);
        // The image is loaded by URL into this row's image view with automatic disk caching.
        contentHolder.glide.load(orderDetail.imageUrl).apply(new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(contentHolder.binding.imageView);
        break;
      }
      default: {
        final PlaylistItemHolder playlistHolder = (PlaylistItemHolder)holder;
        final int index = playlistHolder.getAdapterPosition();
        final OrderDetail orderDetail = (OrderDetail)playlistHolder.items.get(index);
        // Selection shows both the playing icon and badge plus the selected background; unselected
        // rows hide both.
        if (orderDetail.selected) {
          playlistHolder.binding.playingIcon.setVisibility(View.VISIBLE);
          playlistHolder.binding.playingBadge.setVisibility(View.VISIBLE);
          playlistHolder.binding.cardBackground.setBackgroundResource(2131230921);
        } else {
          playlistHolder.binding.playingIcon.setVisibility(View.GONE);
          playlistHolder.binding.playingBadge.setVisibility(View.GONE);
          playlistHolder.binding.cardBackground.setBackgroundResource(2131230922);
        }
        playlistHolder.binding.titleView.setText(orderDetail.title + "");
        // Voice cards show a placeholder drawable while the image loads.
        playlistHolder.glide.load(orderDetail.imageUrl).apply(new RequestOptions()).placeholder(2131231845).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(playlistHolder.binding.imageView);
        break;
      }
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (mode) {
      case 0: {
        final Context context = parent.getContext();
        final ContentCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558615, parent, false);
        return new ContentViewHolder2(context, binding.getRoot(), glide, items, binding, itemService, service);
      }
      default: {
        final Context context = parent.getContext();
        final VoiceCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131558618, parent, false);
        return new PlaylistItemHolder(context, binding.getRoot(), glide, items, binding, itemService, service);
      }
    }
  }

  /**
   * Voice card variant: same fields as the other constructor, but mode 1 switches every branch to
   * the playlist layout.
   */
  public ContentAdapter(VoiceCardMainFragment fragment, ArrayList items, TranslationViewModel itemService, LibraryViewModel service) {
    mode = 1;
    glide = Glide.with(fragment);
    this.items = items;
    this.itemService = itemService;
    this.service = service;
  }
}
