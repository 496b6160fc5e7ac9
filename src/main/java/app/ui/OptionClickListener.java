package app.ui;

import android.app.Dialog;
import android.view.View;

import app.databinding.OptionSheetBinding;

import io.zenderen.zenderen.common.AppController;
import io.zenderen.zenderen.fragment.JoinFragment01;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.CodeName;

import java.util.ArrayList;

/**
 * A row of an option sheet, by kind. Kind 1: a sleep-timer row of the video player's sheet
 * (PlayerOptionClickListener): the timer gets that row's seconds, the sheet shows it running and
 * the player's countdown starts (PlayerVideoProgressTask stops the video at 0). Kind 2: a country
 * row of the sign-up country sheet (JoinClickListener): the form takes that row's code, the country
 * button shows its name and the sheet closes.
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

    /** A row without an item list (kind 2: sheet is the country sheet's dialog). */
    public OptionClickListener(Object owner, Object sheet, int position, int kind) {
        this(owner, sheet, null, position, kind);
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
            case 2: {
                JoinFragment01 fragment = (JoinFragment01) owner;
                CodeName country = (CodeName) fragment.codeItems.get(position);
                fragment.joinForm.setSelectedCode(country.getCode());
                fragment.binding.birthDateButton.setText(country.getName());
                ((Dialog) sheet).dismiss();
                break;
            }
            default:
                break;
        }
    }
}
