/*
 * Holds one card's binding, adapter, image request manager and list, and attaches click listeners
 * to its play and detail buttons. Both listeners and the items field refer to the same list object
 * the caller passed, so later changes to that list are seen by all three.
 */
package app.ui.adapter;

import com.bumptech.glide.RequestManager;

import android.content.Context;
import android.view.View;

import databinding.ArtistCardBinding;

import java.util.ArrayList;

import listeners.AccountActionListener;
import app.listener.ActionClickListener;

import viewmodels.AccountViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder4 extends RecyclerView.ViewHolder {
   public final ArtistCardBinding binding;
   public final VoiceListAdapter callback;
   public final Context context;
   public final RequestManager glideManager;
   public final ArrayList items;

   public AlbumViewHolder4(VoiceListAdapter callback, View itemView, RequestManager glideManager, ArrayList productList, ArtistCardBinding binding, AccountViewModel accountViewModel) {
      super(itemView);
      this.callback = callback;
      this.glideManager = glideManager;
      this.items = productList;
      this.binding = binding;
      // The context is taken from the item view, so it needs no separate constructor argument.
      this.context = itemView.getContext();
      // Listeners are attached once, at construction, and each is given this holder, so it can
      // reach the fields above.
      binding.playButton.setOnClickListener(new ActionClickListener(1, this, productList));
      binding.detailButton.setOnClickListener(new AccountActionListener(this, productList, accountViewModel, 1));
   }

}
