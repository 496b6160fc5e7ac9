package app.ui;

import android.content.DialogInterface;

import androidx.lifecycle.Observer;

/**
 * Closing the voice player's menu (kind 2) stops the card row of the menu from following the
 * playback profile.
 */
public final class MenuDismissListener implements DialogInterface.OnDismissListener {
    public final PlayerFragment2 fragment;
    public final Observer observer;
    public final int kind;

    public MenuDismissListener(PlayerFragment2 fragment, Observer observer, int kind) {
        this.fragment = fragment;
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        fragment.translationViewModel.getCurrentInfo().removeObserver(observer);
    }
}
