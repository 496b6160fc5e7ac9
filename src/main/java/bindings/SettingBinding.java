package bindings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import io.zenderen.zenderen.R;

/** Views of res/layout/setting.xml, found by id. */
public class SettingBinding extends ViewDataBinding {
    public final TextView storageSize;
    public final CompoundButton downloadNetworkSwitch;
    public final CompoundButton duplicateContentSwitch;
    public final View downloadProgressLayout;
    public final View downloadAllButton;
    public final CompoundButton marketingSwitch;
    public final CompoundButton pushSwitch;
    public final View contentLayout;
    public final View notificationOnView;
    public final View notificationOffView;
    public final View guestSection;
    public final View accountContainer;
    public final TextView accountTitle;
    public final TextView serviceNameView;
    public final TextView appNameView;
    public final View loginButton;
    public final View logoutButton;
    public final View accountButton;
    public final View mediaClearButton;
    public final View cacheClearButton;
    public final TextView mediaSizeView;
    public final TextView cacheSizeView;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.storageSize = root.findViewById(R.id.storage_size);
        this.downloadNetworkSwitch = root.findViewById(R.id.download_network_switch);
        this.duplicateContentSwitch = root.findViewById(R.id.duplicate_content_switch);
        this.downloadProgressLayout = root.findViewById(R.id.download_progress_layout);
        this.downloadAllButton = root.findViewById(R.id.download_all_button);
        this.marketingSwitch = root.findViewById(R.id.marketing_switch);
        this.pushSwitch = root.findViewById(R.id.push_switch);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.notificationOnView = root.findViewById(R.id.notification_on_view);
        this.notificationOffView = root.findViewById(R.id.notification_off_view);
        this.guestSection = root.findViewById(R.id.guest_section);
        this.accountContainer = root.findViewById(R.id.account_container);
        this.accountTitle = root.findViewById(R.id.account_title);
        this.serviceNameView = root.findViewById(R.id.service_name_view);
        this.appNameView = root.findViewById(R.id.app_name_view);
        this.loginButton = root.findViewById(R.id.login_button);
        this.logoutButton = root.findViewById(R.id.logout_button);
        this.accountButton = root.findViewById(R.id.account_button);
        this.mediaClearButton = root.findViewById(R.id.media_clear_button);
        this.cacheClearButton = root.findViewById(R.id.cache_clear_button);
        this.mediaSizeView = root.findViewById(R.id.media_size_view);
        this.cacheSizeView = root.findViewById(R.id.cache_size_view);
        setRootTag(root);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
