/*
 * Row holder for the schedule list that ItemAdapter kind 0 shows inside a dialog. It keeps the
 * Glide request manager, the shared list and the row binding that ItemAdapter reads when binding.
 * The constructor applies a minimum row height and gives the click area a MultiClickListener of
 * kind 1. That listener looks up the row's Schedule and either opens a web view or dismisses the
 * dialog and opens a demo.
 */
package app.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import app.binding.DialogItemBinding;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public final class DialogItemViewHolder extends RecyclerView.ViewHolder {
    public final ArrayList items;
    public final DialogItemBinding binding;
    public final com.bumptech.glide.RequestManager requestManager;

    public DialogItemViewHolder(Context context, View view, com.bumptech.glide.RequestManager requestManager, ArrayList arrayList, int minHeight, DialogItemBinding dialogItemBinding, Dialog dialog) {
        super(view);
        this.requestManager = requestManager;
        this.items = arrayList;
        this.binding = dialogItemBinding;
        // minHeight is ItemAdapter's selected field, which kind 0 uses to hold a height in pixels.
        dialogItemBinding.container.setMinimumHeight(minHeight);
        MultiClickListener multiClickListener = new MultiClickListener(this, arrayList, context, dialog, 1);
        dialogItemBinding.clickArea.setOnClickListener(multiClickListener);
    }
}
