package app.listener;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.zenderen.zenderen.activity.CardViewActivity;

import util.AppUtils;

/**
 * A cell of the language sheet of the enlarged card (kind 0). position is the 1-based place of
 * the language in the card's language list; picking it makes it the language of the card text,
 * relabels the language buttons and closes the sheet.
 */
public final class LanguageSelectListener implements View.OnClickListener {
    public final CardViewActivity activity;
    public final int position;
    public final BottomSheetDialog sheet;
    public final int kind;

    public LanguageSelectListener(CardViewActivity activity, int position, BottomSheetDialog sheet, int kind) {
        this.activity = activity;
        this.position = position;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.currentSide = (String) activity.pendingList.get(position - 1);
        activity.binding.languageText.setText(AppUtils.getLanguageLabel(activity.currentSide));
        activity.updateSideText();
        sheet.dismiss();
    }
}
