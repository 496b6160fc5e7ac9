package app.listener;

import android.app.Dialog;
import android.view.View;

import io.zenderen.zenderen.fragment.VoiceBookFragment;

/**
 * A row of a selector sheet; kind picks the screen. Kind 4: the sort sheet of a voice book, whose
 * row index is the index into VoiceBookFragment.sortTypes.
 */
public final class SelectorClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int index;
    public final Dialog dialog;

    public SelectorClickListener(Object owner, int index, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 4:
            default: {
                VoiceBookFragment fragment = (VoiceBookFragment) this.owner;
                this.dialog.dismiss();
                String sortType = (String) VoiceBookFragment.sortTypes.get(this.index);
                // Choosing the sort already in use only closes the sheet.
                if (!sortType.equals(fragment.category)) {
                    fragment.loadBooks(sortType, fragment.showAll, fragment.selectedIndex);
                }
                break;
            }
        }
    }
}
