/*
 * Holds a message row's views and draws its leading image. showThumbnail loads a rounded,
 * center-cropped picture with an icon and an optional count badge, and falls back to showIcon when
 * no path is given; showIcon shows a single square image instead. Each method first sets every
 * view's visibility, so a recycled row never keeps the other mode's views or an old badge. Taps on
 * the row go to a MessageClickListener that shares this holder's lists, database and adapter.
 */
package app.ui.adapter;

import databinding.ThumbnailBinding;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import io.zenderen.zenderen.database.AppDatabase;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.load.MultiTransformation;
import java.util.ArrayList;
import java.util.List;










public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
  public final Context context;
  public final ArrayList items;
  public final List list;
  public final ThumbnailBinding binding;
  public ThumbnailViewHolder(View view, Context context, ArrayList items, List list, ThumbnailBinding binding, AppDatabase database, MixedItemAdapter adapter) {
    super(view);
    this.context = context;
    this.items = items;
    this.list = list;
    this.binding = binding;
    // The listener gets the holder itself so it reads the adapter position at tap time.
    binding.itemLayout.setOnClickListener(new MessageClickListener(this, items, database, list, adapter, context));
  }

  /**
   * imgHeight is passed through dpToPx as the image height; the width is always 55 passed the same
   * way.
   */
  public void showThumbnail(int imgRes, int imgHeight, int badgeCount, String imagePath) {
    binding.imageView.setVisibility(View.VISIBLE);
    binding.iconView.setVisibility(View.GONE);
    binding.roundedImage.setVisibility(View.GONE);
    binding.badgeView.setVisibility(View.GONE);
    // A null or empty path skips loading and shows the fixed fallback resource through showIcon.
    if (imagePath != null && !imagePath.isEmpty()) {
      com.bumptech.glide.RequestBuilder<Drawable> request = com.bumptech.glide.Glide.with(context).load(imagePath);
      RequestOptions sizeOptions = (new RequestOptions()).override((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 55), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, (float) imgHeight));
      // rounded corners on top of the cropped image
      request.apply(RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 7.0F))))).apply(sizeOptions).placeholder(2131231845).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(binding.imageView);
      // The icon is shown above the loaded picture only in this branch.
      binding.iconView.setVisibility(View.VISIBLE);
      binding.iconView.setImageResource(imgRes);
      // A count of 0 or 1 shows no badge; 2 to 99 show the number and 100 or more show "99+", so
      // 42 shows "42" and 150 shows "99+".
      if (badgeCount > (1)) {
        binding.badgeView.setVisibility(View.VISIBLE);
        String str = badgeCount >= 100 ? "99+" : Integer.toString(badgeCount);
        binding.badgeText.setText(str);
      }
    } else {
      showIcon(2131231579);
    }
  }

  public void showIcon(int imgRes) {
    binding.imageView.setVisibility(View.GONE);
    binding.iconView.setVisibility(View.GONE);
    binding.roundedImage.setVisibility(View.VISIBLE);
    binding.badgeView.setVisibility(View.GONE);
    // Boxed to Integer so Glide loads it as a resource id, square at 55 on each side after dpToPx.
    Integer res = imgRes;
    com.bumptech.glide.RequestManager manager = com.bumptech.glide.Glide.with(context);
    manager.as(Drawable.class).load(res).apply((new RequestOptions()).override((int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 55), (int) com.google.gson.internal.sql.AppUtils.dpToPx(context, 55))).into(binding.roundedImage);
  }
}
