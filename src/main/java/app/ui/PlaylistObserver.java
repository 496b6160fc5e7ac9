/*
 * First step of loading the player screen. Each emitted list replaces the fragment's
 * playlistItems, and the selected product is stored as currentItem. fetchCard is then called with
 * that product's price and maxQuantity, and a PlaybackItemObserver bound to the view lifecycle
 * observes the returned LiveData.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.Product;

import java.util.ArrayList;

public final class PlaylistObserver implements Observer {
    public final PlayerVideoFragment fragment;
    public final long playlistId;

    public PlaylistObserver(PlayerVideoFragment playerVideoFragment, long j) {
        this.fragment = playerVideoFragment;
        this.playlistId = j;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        ArrayList arrayList = (ArrayList) obj;
        PlayerVideoFragment playerVideoFragment = this.fragment;
        // A result from an older load, where playlistId differs from loadCounter, or one arriving
        // after the view is gone, is dropped before the list is touched.
        if (playerVideoFragment.binding == null || this.playlistId != playerVideoFragment.loadCounter) {
            return;
        }
        playerVideoFragment.playlistItems.clear();
        this.fragment.playlistItems.addAll(arrayList);
        Product product = (Product) this.fragment.viewModel.getSelectedProduct().getValue();
        this.fragment.currentItem = product;
        if (product == null) {
            return;
        }
        MutableLiveData cardData = this.fragment.viewModel.fetchCard(this.fragment.activity, product.price, product.maxQuantity);
        PlaybackItemObserver itemObserver = new PlaybackItemObserver(this, cardData, product);
        cardData.observe(this.fragment.getViewLifecycleOwner(), itemObserver);
    }
}
