/*
 * Holds the views of the device management screen. The screen shows two device entries built the
 * same way, each with a layout, icon, name, date, label and radio button. The constructor finds
 * every view once under the root and tags the root afterwards. No selection between the two
 * entries is made or enforced here.
 */
package J7;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/device_manage.xml, found by id. */
public class DeviceManageBinding extends LayoutViewsBinding {
    public final TextView subtitleText;
    public final View backButton;
    /**
     * Cast to ConstraintLayout on assignment, so a different view class under this id makes
     * construction throw ClassCastException.
     */
    public final ConstraintLayout firstDeviceLayout;
    public final AppCompatImageView firstDeviceIcon;
    public final TextView firstDeviceName;
    public final TextView firstDeviceDate;
    public final TextView firstDeviceLabel;
    public final RadioButton firstDeviceRadio;
    public final RadioButton secondDeviceRadio;
    public final ConstraintLayout secondDeviceLayout;
    public final AppCompatImageView secondDeviceIcon;
    public final TextView secondDeviceName;
    public final TextView secondDeviceDate;
    public final TextView secondDeviceLabel;
    public final View divider;

    public DeviceManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.subtitleText = root.findViewById(R.id.subtitle_text);
        this.backButton = root.findViewById(R.id.back_button);
        this.firstDeviceLayout = root.findViewById(R.id.first_device_layout);
        this.firstDeviceIcon = root.findViewById(R.id.first_device_icon);
        this.firstDeviceName = root.findViewById(R.id.first_device_name);
        this.firstDeviceDate = root.findViewById(R.id.first_device_date);
        this.firstDeviceLabel = root.findViewById(R.id.first_device_label);
        // Here the second radio is looked up before its own layout, unlike the first entry. The
        // order has no effect, because each lookup searches the same root independently.
        this.firstDeviceRadio = root.findViewById(R.id.first_device_radio);
        this.secondDeviceRadio = root.findViewById(R.id.second_device_radio);
        this.secondDeviceLayout = root.findViewById(R.id.second_device_layout);
        this.secondDeviceIcon = root.findViewById(R.id.second_device_icon);
        this.secondDeviceName = root.findViewById(R.id.second_device_name);
        this.secondDeviceDate = root.findViewById(R.id.second_device_date);
        this.secondDeviceLabel = root.findViewById(R.id.second_device_label);
        this.divider = root.findViewById(R.id.divider);
        setRootTag(root);
    }
}
