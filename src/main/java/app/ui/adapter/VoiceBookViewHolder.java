/*
 * Keeps a voice book row's binding, context, Glide request manager and item list, and computes a
 * width that fits three items across the display. It also attaches to the row's container a
 * MultiClickListener built with this holder, the list, the fragment, the context and 3.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.gson.internal.sql.AppUtils;

import databinding.VoiceBookItemBinding;

import io.zenderen.zenderen.fragment.VoiceBookFragment;

import java.util.ArrayList;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.RequestManager;

public final class VoiceBookViewHolder extends RecyclerView.ViewHolder {
    public final VoiceBookItemBinding binding;
    public final Context context;
    /**
     * Display width minus 78dp, split three ways. For example, if the display is 1080 px and 78dp
     * converts to 234 px, each item is 282 px, and integer division drops any remainder.
     */
    public final int itemWidth;
    public final ArrayList items;
    public final RequestManager requestManager;

    public VoiceBookViewHolder(View view, Context context, RequestManager requestManager, ArrayList items, VoiceBookItemBinding voiceBookItemBinding, VoiceBookFragment voiceBookFragment) {
        super(view);
        this.context = context;
        this.requestManager = requestManager;
        this.items = items;
        this.binding = voiceBookItemBinding;
        // context must be an Activity for the display-width call; any other context makes the cast
        // throw ClassCastException.
        this.itemWidth = (AppUtils.getDisplayWidth((Activity) context) - ((int) AppUtils.dpToPx(context, 78.0f))) / 3;
        voiceBookItemBinding.container.setOnClickListener(new MultiClickListener(this, items, voiceBookFragment, context, 3));
    }
}
