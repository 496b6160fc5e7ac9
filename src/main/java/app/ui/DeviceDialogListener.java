/*
 * Handles dialog button clicks for DeviceManageFragment according to kind. Kinds 0 and 1 dismiss
 * the dialog and send requestPayment for the selected device's count, and they differ only in the
 * callback passed to enqueue. Any other kind dismisses the dialog, turns the translation settings
 * off with Toggle(false) and navigates home.
 */
package app.ui;

import android.content.DialogInterface;

import app.ui.listeners.NavigationManager;
import app.callback.ActionCallback;
import app.ui.listeners.AnalyticsHelper;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.models.Toggle;

public final class DeviceDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final DeviceManageFragment fragment;

    public DeviceDialogListener(DeviceManageFragment deviceManageFragment, int i) {
        this.kind = i;
        this.fragment = deviceManageFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                DeviceManageFragment deviceManageFragment = this.fragment;
                // The dialog closes before the request goes out; the result comes back later
                // through the enqueued callback.
                dialogInterface.dismiss();
                deviceManageFragment.accountViewModel.requestPayment(deviceManageFragment.selectedDevice.count).enqueue(new AnalyticsHelper(12, deviceManageFragment));
                return;
            case 1:
                DeviceManageFragment deviceManageFragment2 = this.fragment;
                dialogInterface.dismiss();
                deviceManageFragment2.accountViewModel.requestPayment(deviceManageFragment2.selectedDevice.count).enqueue(new ActionCallback(13, deviceManageFragment2));
                return;
            default:
                BaseMusicFragment baseMusicFragment = this.fragment;
                dialogInterface.dismiss();
                // Settings are updated before navigation, so the home screen opens after the
                // toggle has been sent.
                baseMusicFragment.translationViewModel.setSettings(new Toggle(false));
                NavigationManager.getInstance().navigate(R.id.navigation_home, null);
                return;
        }
    }
}
