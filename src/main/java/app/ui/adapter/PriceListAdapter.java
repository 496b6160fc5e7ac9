/*
 * Binds a list of ShopProduct objects into product cards, loading each image through Glide with a
 * center crop and rounded corners. Each card shows either a sold-out badge or formatted prices
 * with a discount percentage. The view type returned for each row is itself a layout resource,
 * which onCreateViewHolder inflates directly. Every holder shares this adapter's list and Glide
 * request manager, and prices use a currency pattern chosen from AppConstants.language.
 */
package app.ui.adapter;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import config.AppConstants;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.ShopProduct;

import app.ui.BaseMusicFragment;

import java.util.ArrayList;
import java.util.Locale;

public final class PriceListAdapter extends RecyclerView.Adapter {
    public final RequestManager requestManager;
    public final ArrayList items;
    /**
     * Switches all rows between the large and small card layout; because the layout id doubles as
     * the view type, cards of the two sizes are never recycled into each other.
     */
    public boolean useLargeLayout = true;

    @Override
    public final int getItemViewType(int i) {
        return useLargeLayout ? R.layout.view_gallery_item : R.layout.view_gallery_item_small;
    }

    @Override
    public final int getItemCount() {
        // A null list is treated as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View galleryItemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(viewType, viewGroup, false);

        return new GalleryItemViewHolder(galleryItemView, this.requestManager, this.items);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GalleryItemViewHolder holder = (GalleryItemViewHolder) viewHolder;
        int adapterPosition = holder.getBindingAdapterPosition();

        Object item = holder.items.get(adapterPosition);
        ShopProduct shopProduct = (ShopProduct) item;

        String title = shopProduct.productName;
        holder.titleView.setText(title);

        String imageUrl = shopProduct.imageUrl;
        RequestBuilder request = holder.requestManager.load(imageUrl);
        // The 7 dp corner radius is converted to pixels for the screen density; the crop runs
        // before the rounding, so the corners cut the cropped image.
        float radius = 7.0f;
        ((RequestBuilder) request.apply(RequestOptions.bitmapTransform(new MultiTransformation(new CenterCrop(),
                        new RoundedCorners((int) com.google.gson.internal.sql.AppUtils.dpToPx(holder.context, radius)))))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(holder.imageView);

        // Sold-out items show the badge and hide every price view; both branches set each
        // visibility explicitly because a recycled holder keeps whatever the previous item left.
        if (shopProduct.soldOut) {
            holder.saleBadge.setVisibility(View.VISIBLE);
            holder.priceView.setVisibility(View.GONE);
            holder.originalPriceView.setVisibility(View.GONE);
            holder.discountLayout.setVisibility(View.GONE);
        } else {
            holder.saleBadge.setVisibility(View.GONE);
            holder.priceView.setVisibility(View.VISIBLE);
            holder.originalPriceView.setVisibility(View.VISIBLE);
            holder.discountLayout.setVisibility(View.VISIBLE);

            String format;
            Locale locale = Locale.ROOT;
            double price = shopProduct.price;
            String language = AppConstants.language;
            String pattern = "$%,.2f";
            // A null language falls back to the dollar pattern; Japanese uses yen and Korean uses
            // won with no decimals, and anything else uses dollars with two. With Locale.ROOT the
            // separators stay comma and period on any device, e.g. 12345.5 gives $12,345.50,
            // ¥12,346 or 12,346원, since the formatter rounds half up.
            if (language == null) {
                language = "en_us";
            }
            if (!language.equals("ja_jp"))
                pattern = language.equals("ko_kr") ? "%,.0f원" : "$%,.2f";
            else
                pattern = "¥%,.0f";

            Object[] args = new Object[1];
            args[0] = price;

            TextView priceView2 = holder.priceView;
            format = String.format(locale, pattern, args);
            priceView2.setText(format);

            Locale locale2 = Locale.ROOT;
            double originalPrice = shopProduct.retailPrice;
            String language2 = AppConstants.language;

            // Same pattern choice as above, applied to the retail price.
            String pattern2 = "$%,.2f";
            if (language2 == null) {
                language2 = "en_us";
            }
            if (!language2.equals("ja_jp"))
                pattern2 = language2.equals("ko_kr") ? "%,.0f원" : "$%,.2f";
            else
                pattern2 = "¥%,.0f";

            Object[] args2 = new Object[1];
            args2[0] = originalPrice;

            TextView originalPriceView2 = holder.originalPriceView;
            originalPriceView2.setText(String.format(locale2, pattern2, args2));
            // OR-ing 16 (Paint.STRIKE_THRU_TEXT_FLAG) strikes the original price through while
            // keeping the other paint flags; repeating it on rebinding changes nothing.
            originalPriceView2.setPaintFlags(originalPriceView2.getPaintFlags() | 16);
            // The discount is shown only when a different, positive original price exists
            if (price == originalPrice || originalPrice == 0.0D) {
                holder.originalPriceView.setVisibility(View.GONE);
                holder.discountLayout.setVisibility(View.GONE);
            } else if (originalPrice > 0.0D) {
                holder.originalPriceView.setVisibility(View.VISIBLE);
                holder.discountLayout.setVisibility(View.VISIBLE);

                Locale locale3 = Locale.ROOT;

                String pattern3 = "%,d";

                Object[] args3 = new Object[1];
                // The percentage is floored: retail 30 and price 20 give 10*100/30 = 33.33, shown
                // as 33, and retail 50 with price 33 gives 34. originalPrice is positive in this
                // branch, so the division never divides by zero.
                long percent = (long) Math.floor((originalPrice - price) * 100.0D / originalPrice);

                args3[0] = percent;
                TextView discountRateView = holder.discountRateView;
                String discountRate = String.format(locale3, pattern3, args3);
                discountRateView.setText(discountRate);
            }
        }
    }

    public PriceListAdapter(Context context2, ArrayList items2, BaseMusicFragment fragment) {
        this.items = items2;
        // Glide.with(fragment) ties the image requests to the fragment's lifecycle, so loads pause
        // and clear along with it.
        this.requestManager = Glide.with(fragment);
    }
}
