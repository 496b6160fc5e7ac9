package listener;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import io.zenderen.zenderen.fragment.DeviceManageFragment;
import io.zenderen.zenderen.models.SettingItem;

/**
 * Kind 1: checking a device row's radio button makes that device the selected one, clears the
 * other row's button and lets the remove button act on it.
 */
public final class DeviceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final DeviceManageFragment fragment;
    public final RadioButton otherButton;
    public final SettingItem device;
    public final int kind;

    public DeviceCheckListener(DeviceManageFragment fragment, RadioButton otherButton, SettingItem device, int kind) {
        this.fragment = fragment;
        this.otherButton = otherButton;
        this.device = device;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        otherButton.setChecked(false);
        fragment.selectedDevice = device;
        if (fragment.deviceManageBinding != null) {
            fragment.deviceManageBinding.backButton.setEnabled(true);
        }
    }
}
