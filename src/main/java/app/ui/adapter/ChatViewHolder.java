/*
 * Holds the views of one chat row and switches them between layouts and translation states. The
 * constructor keeps the shared message list and a TranslationViewModel, and gives the message text
 * a long-click listener that shares that list. applyLayoutType hides every child of the container,
 * then rebuilds the constraints for a right-aligned, left-aligned or guide row and shows only that
 * row's views again. bindTranslation shows or hides the translated text and changes the button's
 * icon, label and colours to match.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import J7.ChatItemView;

import viewmodels.TranslationViewModel;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ChatViewHolder extends RecyclerView.ViewHolder {

    public final Context context;
    public final ArrayList items;
    /**
     * Set from the constructor's int argument; applyLayoutType also uses it as the message
     * layout's maximum constraint width in RIGHT_TALK rows.
     */
    public final int viewType;
    public final TranslationViewModel loader;

    public final ChatItemView binding;


    public ChatViewHolder(View view, Context context, ArrayList arrayList, int i, ChatItemView chatMessageBinding, TranslationViewModel messageLoader)
    {
        super(view);
        this.context = context;
        this.items = arrayList;
        this.viewType = i;
        this.binding = chatMessageBinding;
        this.loader = messageLoader;
        // The listener gets the same list instance that is held in items.
        chatMessageBinding.messageText.setOnLongClickListener(new MessageLongClickListener(this, arrayList));

    }


    // 번역 처리
    public final void bindTranslation(final String result, boolean isKor)
    {
        // When isKor is true, the translated text appears below the message. When it is false,
        // both translation views are hidden and the other icon and label come back. The two
        // branches swap the same pair of colours between the button text and the message text.
        if (isKor) {
            binding.translationLayout.setVisibility(View.VISIBLE);

            binding.translatedText.setVisibility(View.VISIBLE);
            binding.translateIcon.setImageDrawable(context.getDrawable(2131231607));
            com.google.gson.internal.sql.AppUtils.tintImageView(context, binding.translateIcon);

            binding.translateButtonText.setText(context.getResources().getString(2132017573));
            binding.translateButtonText.setTextColor(context.getColor(2131099833));
            binding.messageText.setTextColor(context.getColor(2131099807));
            binding.translatedText.setText(result);
        } else {
            binding.translationLayout.setVisibility(View.GONE);
            binding.translatedText.setVisibility(View.GONE);

            binding.translateIcon.setImageDrawable(context.getDrawable(2131231606));
            binding.translateButtonText.setText(context.getResources().getString(2132017574));
            binding.translateButtonText.setTextColor(context.getColor(2131099807));
            binding.messageText.setTextColor(context.getColor(2131099833));
        }

    }

    public final void applyLayoutType(final String type) {

        // Every child starts hidden so a recycled row keeps nothing from its previous type. Each
        // case below shows only its own views again. A type that matches no case leaves every
        // child hidden and never applies the constraint set.
        for (int i = 0; i < binding.container.getChildCount();  i++) {
            binding.container.getChildAt(i).setVisibility(View.GONE);
        }

        ConstraintSet constraintSetBuilder = new ConstraintSet();
        constraintSetBuilder.clone(binding.container);
        // The cap is the display width minus twice each of three dimension resources. For example,
        // a 1080 px display with dimensions of 16, 8 and 40 px gives 1080 - (32 + 16 + 80) = 952
        // px. The value is stored in the cloned set and takes effect only when a case calls
        // applyTo.
        int mask_width = com.google.gson.internal.sql.AppUtils.getDisplayWidth((Activity) context) -
                (int) ((context.getResources().getDimension(2131165489) * 2.0f) +
                        (context.getResources().getDimension(2131165492) * 2.0f) +
                        (context.getResources().getDimension(2131165494) * 2.0f));
        constraintSetBuilder.getConstraint(binding.messageLayout.getId()).layout.widthMax = mask_width;

        final int msgLayoutId = binding.messageLayout.getId();
        final int nameLayoutId = binding.nameText.getId();
        final int thumbLayoutId = binding.avatarImage.getId();
        switch (type) {
            case "RIGHT_TALK":

                binding.avatarImage.setImageResource(2131231513);
                binding.messageLayout.setBackgroundResource(2131230886);
                ConstraintLayout.LayoutParams constraintParams = new ConstraintLayout.LayoutParams(0, 0);
                constraintParams.matchConstraintMaxWidth = viewType;
                binding.messageLayout.setLayoutParams(constraintParams);

                // In ConstraintSet, 6 and 7 are the START and END sides and 0 is the parent. The
                // start anchors are cleared so the views hang from the end only. The avatar is
                // pinned to the parent's end, the message to the avatar's start with a gap, and
                // the name is aligned with the message's end.
                constraintSetBuilder.clear(msgLayoutId, 6);
                constraintSetBuilder.clear(nameLayoutId, 6);
                constraintSetBuilder.clear(thumbLayoutId, 6);

                constraintSetBuilder.connect(thumbLayoutId, 7, 0, 7);
                constraintSetBuilder.connect(msgLayoutId, 7, thumbLayoutId, 6, (int) context.getResources().getDimension(2131165494));
                constraintSetBuilder.connect(nameLayoutId, 7, msgLayoutId, 7);

                // applyTo runs after the new layout params are set, so the constraints are written
                // onto those params.
                constraintSetBuilder.applyTo(binding.container);

                binding.messageLayout.setVisibility(View.VISIBLE);
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.nameText.setVisibility(View.VISIBLE);
                binding.attachmentLayout.removeAllViews();
                break;

            case "LEFT_TALK":
                binding.avatarImage.setImageResource(2131231507);
                binding.messageLayout.setBackgroundResource(2131230885);
                // Mirror of RIGHT_TALK: the end anchors are cleared, the row is pinned to the
                // parent's start, and leftTalkView is shown as well.
                constraintSetBuilder.clear(msgLayoutId, 7);
                constraintSetBuilder.clear(nameLayoutId, 7);
                constraintSetBuilder.clear(thumbLayoutId, 7);
                constraintSetBuilder.connect(thumbLayoutId, 6, 0, 6);
                constraintSetBuilder.connect(msgLayoutId, 6, thumbLayoutId, 7, (int) context.getResources().getDimension(2131165494));
                constraintSetBuilder.connect(nameLayoutId, 6, msgLayoutId, 6);
                constraintSetBuilder.applyTo(binding.container);

                binding.messageLayout.setVisibility(View.VISIBLE);
                binding.avatarImage.setVisibility(View.VISIBLE);
                binding.nameText.setVisibility(View.VISIBLE);
                binding.leftTalkView.setVisibility(View.VISIBLE);
                binding.attachmentLayout.removeAllViews();
                break;

            case "TOP_GUIDE":
                // The guide row moves only the avatar to the parent's start and shows guideLayout.
                // The message and name views stay hidden from the reset loop.
                binding.avatarImage.setImageResource(2131231506);

                constraintSetBuilder.clear(thumbLayoutId, 7);
                constraintSetBuilder.connect(thumbLayoutId, 6, 0, 6);
                constraintSetBuilder.applyTo(binding.container);

                binding.guideLayout.setVisibility(View.VISIBLE);
                binding.avatarImage.setVisibility(View.VISIBLE);
                break;

        }
    }
}
