/*
 * Receives LiveData lists for two shop sections of ShopMainFragment. Mode 0 fills mainItems and
 * mainAdapter; any other mode fills middleItems and middleAdapter. Each branch marks its section
 * ready whether or not data arrived.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.google.gson.internal.sql.AppUtils;
import io.zenderen.zenderen.fragment.ShopMainFragment;

import java.util.ArrayList;

public final class ShopListObserver implements Observer {
    public final int mode;
    public final ShopMainFragment fragment;

    public ShopListObserver(ShopMainFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = mode;
        ArrayList items = (ArrayList) obj;
        switch (i) {
            case 0:
                ShopMainFragment shopMainFragment = fragment;
                // A null list shows an error toast and marks the section ready, but leaves the old
                // items in place and skips updateEmptyState.
                if (items == null) {
                    AppUtils.showToast(shopMainFragment.activity, shopMainFragment.getResources().getString(2132018231));
                    shopMainFragment.mainReady = true;
                    return;
                } else {
                    // The list is replaced rather than merged; the adapter, if it exists yet,
                    // receives the fragment's own list object through setItems.
                    shopMainFragment.mainItems.clear();
                    shopMainFragment.mainItems.addAll(items);
                    if (shopMainFragment.mainAdapter != null) {
                        shopMainFragment.mainAdapter.setItems(shopMainFragment.mainItems);
                    }
                    // The ready flag is set before updateEmptyState, which runs after each
                    // non-null update.
                    shopMainFragment.mainReady = true;
                    shopMainFragment.updateEmptyState();
                    return;
                }
            default:
                ShopMainFragment shopMainFragment2 = fragment;
                if (items == null) {
                    AppUtils.showToast(shopMainFragment2.activity, shopMainFragment2.getResources().getString(2132018231));
                    shopMainFragment2.middleReady = true;
                    return;
                } else {
                    shopMainFragment2.middleItems.clear();
                    shopMainFragment2.middleItems.addAll(items);
                    if (shopMainFragment2.middleAdapter != null) {
                        shopMainFragment2.middleAdapter.setItems(shopMainFragment2.middleItems);
                    }
                    shopMainFragment2.middleReady = true;
                    shopMainFragment2.updateEmptyState();
                    return;
                }
        }
    }
}
