/*
 * Handles taps on the voice book screen, with the constructor mode choosing the action. Mode 0
 * builds a bottom sheet that lists two sort options and marks the one matching the fragment's
 * current category. Mode 1 opens the artist list dialog and hands its results to a consumer. Any
 * other mode loads media for the current voice items when there are any. Choices and results
 * return to the fragment through listener and consumer objects built with the fragment and a mode
 * number.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import config.CardLayoutHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.dialog.VoiceMyArtistListDialog;
import app.listener.DialogDismissListener;
import app.listener.SelectorClickListener;
import util.AppUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.VoiceBookFragment;

import java.util.ArrayList;
import java.util.Objects;

public final class VoiceBookClickListener implements View.OnClickListener {
    public final int mode;
    public final VoiceBookFragment fragment;

    public VoiceBookClickListener(VoiceBookFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VoiceBookFragment voiceBookFragment = this.fragment;
                ArrayList arrayList = VoiceBookFragment.sortTypes;
                Objects.requireNonNull(voiceBookFragment);
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(voiceBookFragment.activity, 2132082986);
                bottomSheetDialog.setContentView(2131558457);
                bottomSheetDialog.show();
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) bottomSheetDialog.findViewById(R.id.layout_selector_area);
                TextView textView = (TextView) bottomSheetDialog.findViewById(R.id.text_selector_title);
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) bottomSheetDialog.findViewById(R.id.button_close);
                textView.setText(voiceBookFragment.getResources().getString(2132017636));
                textView.setCompoundDrawablesWithIntrinsicBounds(2131231456, 0, 0, 0);
                // The loop bound is fixed at 2, so sortTypes and sortLabels must each hold at
                // least two entries, and entry i of each describes the same option.
                for (int index = 0; index < 2; index++) {
                    LinearLayoutCompat linearLayoutCompat2 = new LinearLayoutCompat(voiceBookFragment.activity, null);
                    CardLayoutHelper cardLayoutHelper = CardLayoutHelper.getInstance();
                    Activity activity = voiceBookFragment.activity;
                    // A row is marked selected when its sort type equals the fragment's category;
                    // for example, if the category equals sortTypes[1], only the second row is
                    // marked.
                    Boolean valueOf = Boolean.valueOf(voiceBookFragment.category.equals(VoiceBookFragment.sortTypes.get(index)));
                    String str = (String) VoiceBookFragment.sortLabels.get(index);
                    Objects.requireNonNull(cardLayoutHelper);
                    CardLayoutHelper.addSelectorItem(activity, linearLayoutCompat2, valueOf, str);
                    // Each row's listener gets its own index, the sheet and action 4, so the
                    // tapped index identifies the chosen sort.
                    linearLayoutCompat2.setOnClickListener(new SelectorClickListener(voiceBookFragment, index, bottomSheetDialog, 4));
                    // requireNonNull throws a NullPointerException here if the sheet layout has no
                    // selector area, before addView is reached.
                    Objects.requireNonNull(linearLayoutCompat);
                    linearLayoutCompat.addView(linearLayoutCompat2);
                }
                // The close button dismisses the sheet through a listener built with action 16 and
                // the sheet.
                appCompatImageButton.setOnClickListener(new DialogDismissListener(16, bottomSheetDialog));
                return;
            case 1:
                VoiceBookFragment voiceBookFragment2 = this.fragment;
                ArrayList arrayList2 = VoiceBookFragment.sortTypes;
                Objects.requireNonNull(voiceBookFragment2);
                VoiceMyArtistListDialog dialog = new VoiceMyArtistListDialog();
                dialog.show(voiceBookFragment2.getChildFragmentManager(), "VoiceMyArtistListDialog");
                // The dialog's results go to a consumer built with mode 1 and the fragment,
                // assigned right after show.
                dialog.consumer = new VoiceBookConsumer(voiceBookFragment2, 1);
                return;
            default:
                VoiceBookFragment voiceBookFragment3 = this.fragment;
                ArrayList arrayList3 = voiceBookFragment3.voiceItems;
                // An empty item list makes the tap do nothing; otherwise the whole list is passed
                // on, with a mode-2 consumer to receive the result.
                if (!arrayList3.isEmpty()) {
                    AppUtils.loadVoiceMedia(voiceBookFragment3.hostContext, arrayList3, new VoiceBookConsumer(voiceBookFragment3, 2));
                    return;
                }
                return;
        }
    }
}
