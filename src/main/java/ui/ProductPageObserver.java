package ui;

import android.util.Log;
import android.view.View;

import com.google.gson.internal.sql.AppUtils;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.ShopCategoryProductFragment;

import java.util.ArrayList;

/**
 * Receives one page of products for ShopCategoryProductFragment: kind 0 of a search, kind 1 of a
 * category. The page is appended to the list the adapter shows; a full page (30) means another
 * may follow, so the known page count grows by one.
 */
public final class ProductPageObserver extends DisposableSingleObserver<Object> {
    public static final int PAGE_SIZE = 30;

    public final ShopCategoryProductFragment fragment;
    public final int kind;

    public ProductPageObserver(ShopCategoryProductFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        ArrayList products = (ArrayList) value;
        ShopCategoryProductFragment f = fragment;
        int start = f.productList.size();
        f.productList.addAll(products);
        if (!products.isEmpty()) {
            f.productAdapter.notifyItemRangeInserted(start, products.size());
        }
        f.currentPage++;
        if (products.size() == PAGE_SIZE) {
            f.totalPages++;
        }
        f.totalCount = f.productList.size();
        f.updateCountLabel();
        finish();
    }

    @Override
    public void onError(Throwable error) {
        Log.d("TAG_ZENDEREN", (kind == 0 ? "search" : "category") + " products onError : " + error.getMessage());
        if (fragment.binding != null) {
            AppUtils.showToast(fragment.activity, fragment.getString(R.string.common_fault_message));
        }
        finish();
    }

    /** Loading ends either way; with nothing to show, the empty view says so. */
    private void finish() {
        fragment.isLoading = false;
        if (fragment.binding == null) {
            return;
        }
        fragment.binding.loadingView.setVisibility(View.GONE);
        fragment.binding.emptyView.setVisibility(fragment.productList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
