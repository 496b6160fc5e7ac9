package ui;

import android.view.View;

import app.dialog.DialogHelper;

import config.AppConfig;

import io.zenderen.zenderen.fragment.ShopCategoryProductFragment;

/**
 * The buttons above a shop product list: kind 0 shows the list as a grid, kind 1 as rows (each
 * only when it is not already so), kind 2 opens the sort choices.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final ShopCategoryProductFragment fragment;
    public final int kind;

    public FragmentClickListener(ShopCategoryProductFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (!fragment.isAscending) {
                    fragment.toggleLayoutMode();
                }
                return;
            case 1:
                if (fragment.isAscending) {
                    fragment.toggleLayoutMode();
                }
                return;
            default:
                DialogHelper.showSelection(fragment.activity, fragment, ShopCategoryProductFragment.sortKeys,
                        ShopCategoryProductFragment.sortLabels, AppConfig.shopSortKey);
        }
    }
}
