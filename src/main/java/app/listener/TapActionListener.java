/*
 * Handles a click with an effect chosen by a kind fixed at construction. Kinds 0 and 2 hide the
 * soft keyboard for the clicked view's window. Kinds 4 to 8, and any value outside 0 to 8,
 * navigate to a bottom navigation destination through the NavigationManager singleton. Kinds 1 and
 * 3 do nothing.
 */
package app.listener;

import io.zenderen.zenderen.activity.TicketScanActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ui.listeners.NavigationManager;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.QrScanActivity;
import io.zenderen.zenderen.activity.SelectiveCopyActivity;

public final class TapActionListener implements View.OnClickListener {

    public final int kind;

    public TapActionListener(int kind) {
        this.kind = kind;
    }

    private final void ignoreClick(View view) {}

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // The keyboard is hidden through the clicked view's own context and window token,
                // so it is the keyboard of the window holding that view; flag 0 asks for no
                // special hiding behaviour.
                int qrState = QrScanActivity.INITIAL_STATE;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case 1:
                int syncFlag = SelectiveCopyActivity.DEFAULT_VALUE;
                break;
            case 2:
                int ticketState = TicketScanActivity.REQUEST_FLAG;
                ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                break;
            case 3:
                break;
            case 4:
                // Kinds 4 and 5 lead to the same destination, as do kind 8 and the default branch.
                NavigationManager.getInstance().navigate(R.id.bottom_nav_translation, null);
                break;
            case 5:
                NavigationManager.getInstance().navigate(R.id.bottom_nav_translation, null);
                break;
            case 6:
                NavigationManager.getInstance().navigate(R.id.bottom_nav_voicebook, null);
                break;
            case 7:
                NavigationManager.getInstance().navigate(R.id.bottom_nav_music, null);
                break;
            case 8:
                NavigationManager.getInstance().navigate(R.id.bottom_nav_cover, null);
                break;
            default:
                NavigationManager.getInstance().navigate(R.id.bottom_nav_cover, null);
        }
    }

}
