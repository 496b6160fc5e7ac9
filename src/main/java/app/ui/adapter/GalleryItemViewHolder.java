/*
 * Holds the views of one product card so the adapter can bind a product without repeated lookups,
 * and makes the whole card tappable, with click handling passed to ActionClickListener together
 * with this holder and the shared product list.
 */
package app.ui.adapter;

import com.bumptech.glide.RequestManager;
import androidx.recyclerview.widget.RecyclerView;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import io.zenderen.zenderen.R;

import app.listener.ActionClickListener;

import java.util.ArrayList;

public final class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView originalPriceView;
    public final LinearLayoutCompat discountLayout;
    public final TextView discountRateView;
    public final AppCompatImageView saleBadge;
    public final Context context;
    /**
     * This is the same list the adapter binds from; the adapter reads each item from this list by
     * the holder's binding position, so both must refer to one list.
     */
    public final ArrayList items;
    public final RequestManager requestManager;

    public GalleryItemViewHolder(View shopItemView, RequestManager requestManager, ArrayList items) {
        super(shopItemView);

        this.requestManager = requestManager;
        this.items = items;
        context = shopItemView.getContext();
        imageView = shopItemView.findViewById(R.id.image_thumbnail);
        titleView = shopItemView.findViewById(R.id.text_title);
        priceView = shopItemView.findViewById(R.id.text_price);
        originalPriceView = shopItemView.findViewById(R.id.text_price_origin);
        discountLayout = shopItemView.findViewById(R.id.linear_sale);
        discountRateView = shopItemView.findViewById(R.id.text_sale);
        saleBadge = shopItemView.findViewById(R.id.sale_badge);
        // Clickable and focusable let the card respond to taps and to keyboard or D-pad focus; the
        // listener gets the constant 7 along with this holder and the list, and this holder has no
        // click logic of its own.
        shopItemView.setClickable(true);
        shopItemView.setFocusable(true);
        shopItemView.setOnClickListener(new ActionClickListener(7, this, items));
    }
}
