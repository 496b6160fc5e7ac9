/*
 * Shows one card passed in the Intent as the Parcelable extra "card": its title, its album image
 * through AppUtils.loadImage, and its card image loaded with Glide and drawn with rounded corners,
 * plus an action button.
 */
package io.zenderen.zenderen.activity;

import app.listener.BaseAppActivity;

import bindings.OfflineCardBinding;

import databinding.DataBindingUtil;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.b_2;

import cache.DiskCacheStrategy;

import io.zenderen.zenderen.models.ContentItem;

import transform.RoundedCorners;

import app.ui.listeners2.ToolbarClickAction;

import util.AppUtils;

public class OfflineCardViewActivity extends BaseAppActivity {
    public static final int DEFAULT_MODE = 0;
    public ContentItem card;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_2.c0(this, "오프라인_카드확대", "OfflineCardView");

        OfflineCardBinding binding = (OfflineCardBinding) DataBindingUtil.b(getLayoutInflater(), 2131558437, null, false);
        setContentView(binding.root);

        // The launching Intent must carry extras with "card"; without them card stays null and the
        // lines that read its fields throw.
        card = getIntent().getExtras().getParcelable("card");
        final RoundedCorners corner = new RoundedCorners((int) a_2.F(this, 35.0F));

        binding.titleText.setText(card.title);
        // The two resource ids go with the card's two flags; the rounded corners apply only to the
        // card image below.
        AppUtils.loadImage(this, card.imageUrl, binding.albumImage, card.flagPrimary, 2131231604, card.flagSecondary, 2131231551, false);

        b_2.b(this).d(this).p(card.cardImageUrl).x(corner, true).f(DiskCacheStrategy.d).F(binding.cardImage);

        View.OnClickListener action = new ToolbarClickAction(2, this);
        binding.actionButton.setOnClickListener(action);
    }
}
