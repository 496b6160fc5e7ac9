package listener;

import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import config.PreferenceStore;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;

/**
 * Register button of the album registration's info sheet (kind 0): a ticked "do not show again"
 * box is remembered (IS_IGNORED_ALBUMREGISTER, read by AlbumRegisterClickListener), the sheet
 * closes and the registration is sent.
 */
public final class RegisterDialogClickListener implements View.OnClickListener {
    public final AlbumRegisterActivity activity;
    public final CheckBox checkBox;
    public final BottomSheetDialog dialog;
    public final int kind;

    public RegisterDialogClickListener(AlbumRegisterActivity activity, CheckBox checkBox, BottomSheetDialog dialog, int kind) {
        this.activity = activity;
        this.checkBox = checkBox;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (checkBox.isChecked()) {
            PreferenceStore.getInstance();
            PreferenceStore.preferences.edit().putBoolean("IS_IGNORED_ALBUMREGISTER", true).apply();
        }
        dialog.dismiss();
        activity.requestRegistration();
    }
}
