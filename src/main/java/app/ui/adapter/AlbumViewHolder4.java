package app.ui.adapter;

import android.content.Context;
import android.view.View;

import databinding.ArtistCardBinding;

import java.util.ArrayList;

import listeners.AccountActionListener;
import app.listener.ActionClickListener;

import viewmodels.AccountViewModel;

import widgets.BaseViewHolder;

/**
 * Card row for one artist. Both click listeners are bound once in the constructor with the list
 * passed in, so later binding of the row never replaces them.
 */
public final class AlbumViewHolder4 extends BaseViewHolder {
   public final ArtistCardBinding binding;
   public final AlbumAdapter callback;
   public final Context context;
   public final com.bumptech.glide.k glideManager;
   public final ArrayList items;

   public AlbumViewHolder4(AlbumAdapter callback, View itemView, com.bumptech.glide.k glideManager, ArrayList productList, ArtistCardBinding binding, AccountViewModel accountViewModel) {
      super(itemView);
      this.callback = callback;
      this.glideManager = glideManager;
      this.items = productList;
      this.binding = binding;
      this.context = itemView.getContext();
      binding.playButton.setOnClickListener(new ActionClickListener(1, this, productList));
      binding.detailButton.setOnClickListener(new AccountActionListener(this, productList, accountViewModel, 1));
   }

}
