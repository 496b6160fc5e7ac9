/*
 * Click handler for a bottom-sheet menu, where the fixed mode picks the action and every branch
 * first dismisses the sheet. Mode 0 navigates to the post dialog when logged in and otherwise
 * opens login. Mode 1 launches the QR scanner, and any other mode launches the camera activity,
 * both through MainActivity's shared result launcher.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import config.AppConfig;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.CameraActivity;
import io.zenderen.zenderen.activity.MainActivity;
import io.zenderen.zenderen.activity.QrScanActivity;

public final class ScanMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;
    public final MainActivity activity;

    public ScanMenuClickListener(BottomSheetDialog dialog, MainActivity activity, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                AppConfig.getInstance().getClass();

                // Login state is read from AppConfig statically. If the user is not logged in, the
                // post dialog is not opened and the login flow is shown instead.
                if (AppConfig.isLoggedIn()) {
                    NavigationManager.current().navigate(R.id.postDialog, null);
                } else {
                    this.activity.fragmentManager();
                    MainActivity.openLogin(this.activity);
                }
                break;
            case 1:
                this.dialog.dismiss();
                ActivityResultLauncher<Intent> launcher = MainActivity.launcher;
                Intent intent = new Intent(this.activity, QrScanActivity.class);
                // The scanner's result is delivered to the callback registered with
                // MainActivity.launcher, not to this listener.
                MainActivity.launcher.launch(intent);
                break;
            // Every mode other than 0 and 1, negative values included, opens the camera.
            default:
                this.dialog.dismiss();
                ActivityResultLauncher<Intent> cameraLauncher = MainActivity.launcher;
                Intent intent2 = new Intent(this.activity, CameraActivity.class);
                MainActivity.launcher.launch(intent2);
                break;
        }
    }
}
