/*
 * Consumes the outcome of loading shop categories for ShopMainFragment: mode 0 takes the list, any
 * other mode a Throwable. Either way isLoaded ends as false and updateRecyclerVisibility runs, so
 * a failure keeps the previous feedItems and only logs.
 */
package app.ui;

import android.util.Log;

import app.ui.adapter.SelectableListAdapter;
import io.zenderen.zenderen.fragment.ShopMainFragment;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;

public final class ShopCategoryConsumer implements Consumer {
    public final int mode;
    public final ShopMainFragment fragment;

    public ShopCategoryConsumer(ShopMainFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object obj) {
        switch (mode) {
            case 0:
                ArrayList shopCategories = (ArrayList) obj;
                ShopMainFragment shopMainFragment = fragment;
                // feedItems is replaced, not appended. The adapter, when already created, has its
                // items refilled from feedItems and gets a full notifyDataSetChanged.
                shopMainFragment.feedItems.clear();
                shopMainFragment.feedItems.addAll(shopCategories);
                SelectableListAdapter selectableListAdapter = shopMainFragment.listAdapter;
                if (selectableListAdapter != null) {
                    selectableListAdapter.items.clear();
                    selectableListAdapter.items.addAll(shopMainFragment.feedItems);
                    selectableListAdapter.notifyDataSetChanged();
                }
                shopMainFragment.isLoaded = false;
                shopMainFragment.updateRecyclerVisibility();
                return;
            default:
                Throwable throwable = (Throwable) obj;
                ShopMainFragment shopMainFragment2 = fragment;
                shopMainFragment2.isLoaded = false;
                Log.e("TAG_APP", "Failed to load shop categories", throwable);
                shopMainFragment2.updateRecyclerVisibility();
                return;
        }
    }
}
