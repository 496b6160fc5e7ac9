/*
 * Starts a shop search from the keyboard when the editor reports the search action or a key-down
 * of Enter, and passes startSearch the text with surrounding spaces trimmed.
 */
package app.listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import io.zenderen.zenderen.activity.ShopSearchActivity;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {

    public final ShopSearchActivity activity;

    public SearchEditorActionListener(ShopSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean isSearchAction = actionId == EditorInfo.IME_ACTION_SEARCH;
        // event can be null, so it is checked before its key is read. Only ACTION_DOWN counts, so
        // the key-up of the same Enter press does not search a second time.
        boolean isEnterPress = event != null
                && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN;
        if (isSearchAction || isEnterPress) {
            activity.startSearch(v.getText().toString().trim());
            // Returning true marks the action as handled; other actions return false and keep
            // their default handling.
            return true;
        }
        return false;
    }
}
