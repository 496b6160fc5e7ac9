package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.listeners.NavigationManager;

import io.zenderen.zenderen.models.OrderDetail;

/**
 * The rows of the voice player's menu; each closes the menu first. Kind 0 opens the voice play
 * queue (as the player's own queue button does), kind 1 shares the card (its title and front
 * image) through the share sheet, kind 2 opens the voice book of the card's artist.
 */
public final class MenuActionListener implements View.OnClickListener {
    public final PlayerFragment2 fragment;
    public final BottomSheetDialog dialog;
    public final int kind;

    public MenuActionListener(PlayerFragment2 fragment, BottomSheetDialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        OrderDetail card = fragment.currentVoice;
        switch (kind) {
            case 0:
                new PlayerClickListener(fragment, 2).onClick(view);
                return;
            case 1: {
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, card.title);
                send.putExtra(Intent.EXTRA_TEXT, card.title + "\n" + card.imageUrl);
                fragment.startActivity(Intent.createChooser(send, card.title));
                return;
            }
            default: {
                Bundle args = new Bundle();
                args.putInt("artistNo", card.artistNo);
                args.putString("artistName", card.artistName);
                args.putString("artistGroupName", card.groupName);
                NavigationManager.getInstance().navigate(2131363559, args);
                return;
            }
        }
    }
}
