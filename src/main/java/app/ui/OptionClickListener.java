package app.ui;

import android.view.View;

import app.databinding.OptionSheetBinding;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.ArrayList;

/**
 * A row of an option sheet, by kind. Kind 1: a sleep-timer row of the video player's sheet
 * (PlayerOptionClickListener): the timer gets that row's seconds, the sheet shows it running and
 * the player's countdown starts (PlayerVideoProgressTask stops the video at 0).
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object sheet;
    public final Object items;
    public final int position;
    public final int kind;

    public OptionClickListener(Object owner, Object sheet, Object items, int position, int kind) {
        this.owner = owner;
        this.sheet = sheet;
        this.items = items;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1: {
                PlayerVideoFragment fragment = (PlayerVideoFragment) owner;
                OptionSheetBinding binding = (OptionSheetBinding) sheet;
                AppController controller = fragment.appController;
                controller.pendingCount = (Integer) ((ArrayList) items).get(position);
                controller.ready = true;
                PlayerVideoFragment.updateSheetState(binding, true);
                fragment.startProgressTimer(binding);
                break;
            }
            default:
                break;
        }
    }
}
