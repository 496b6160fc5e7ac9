/*
 * Click handler for one recent search entry on ShopSearchActivity. Action 0 runs a search for the
 * stored query. Any other action removes that query from recentSearches, saves the changed list
 * and redraws the rows.
 */
package app.listener;

import android.view.View;

import io.zenderen.zenderen.activity.ShopSearchActivity;

public final class RecentSearchClickListener implements View.OnClickListener {

    public final int action;
    public final ShopSearchActivity activity;
    public final String query;

    public RecentSearchClickListener(ShopSearchActivity activity, String query, int action) {
        this.action = action;
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.startSearch(query);
                break;
            default:
                activity.recentSearches.remove(query);
                // The list is saved before rendering, so the stored copy and the rows shown match.
                ShopSearchActivity.saveRecentSearches(activity.recentSearches);
                activity.renderRecentSearches();
                break;
        }
    }
}
