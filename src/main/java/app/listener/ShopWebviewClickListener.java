/*
 * Click handler for the shop web view screen, chosen by action. Action 0 opens ShopSearchActivity.
 * Actions 1 and 2 load the basket page and the shop's own page under the base URL from
 * AppUtils.getServerUrl. Action 3 closes the screen, and any other action calls
 * ShopWebviewActivity.navigateBack.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.activity.ShopSearchActivity;
import io.zenderen.zenderen.activity.ShopWebviewActivity;

import util.AppUtils;

public final class ShopWebviewClickListener implements View.OnClickListener {

    public final int action;
    public final ShopWebviewActivity activity;

    public ShopWebviewClickListener(ShopWebviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.startActivity(new Intent(activity, ShopSearchActivity.class));
                break;
            case 1:
                // The page loads inside the existing web view rather than opening a new activity.
                activity.binding.webView.loadUrl(AppUtils.getServerUrl().concat("/order/basket.html"));
                break;
            case 2:
                activity.binding.webView.loadUrl(AppUtils.getServerUrl().concat("/myshop/index.html"));
                break;
            case 3:
                activity.finish();
                break;
            default:
                ShopWebviewActivity.navigateBack(activity);
                break;
        }
    }
}
