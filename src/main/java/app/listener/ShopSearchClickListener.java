/*
 * Click handler for the shop search screen. Action 0 closes the screen. Any other action clears
 * all recent searches, saves the now empty list through ShopSearchActivity.saveRecentSearches and
 * redraws the recent search rows.
 */
package app.listener;

import android.view.View;

import io.zenderen.zenderen.activity.ShopSearchActivity;

public final class ShopSearchClickListener implements View.OnClickListener {

    public final int action;
    public final ShopSearchActivity activity;

    public ShopSearchClickListener(ShopSearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                activity.recentSearches.clear();
                ShopSearchActivity.saveRecentSearches(activity.recentSearches);
                activity.renderRecentSearches();
                break;
        }
    }
}
