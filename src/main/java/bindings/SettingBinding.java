package bindings;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import databinding.LayoutViewsBinding;
import io.zenderen.zenderen.R;

/**
 * Views of res/layout/setting.xml, found by id. The settings screen and its click listener name
 * the same views differently; the second name of a view is noted on it.
 */
public class SettingBinding extends LayoutViewsBinding {
    public final CompoundButton pushSwitch;
    /** Same view as {@link #pushSwitch} (the settings screen wires it under this name). */
    public final CompoundButton mediaClearButton;
    public final CompoundButton marketingSwitch;
    /** Same view as {@link #marketingSwitch}. */
    public final CompoundButton cacheClearButton;
    public final CompoundButton downloadNetworkSwitch;
    public final CompoundButton duplicateContentSwitch;
    /** The "delete all downloads" button. */
    public final View downloadAllButton;
    /** Same view as {@link #downloadAllButton}. */
    public final View loginButton;
    /** The "clear image cache" button. */
    public final View logoutButton;
    /** The row that opens the system notification settings of the app. */
    public final View accountButton;
    public final View downloadProgressLayout;
    public final TextView mediaSizeView;
    /** Same view as {@link #mediaSizeView}. */
    public final TextView storageSize;
    public final TextView cacheSizeView;
    public final View contentLayout;
    public final View notificationOnView;
    public final View notificationOffView;
    public final View guestSection;
    public final View accountContainer;
    public final TextView accountTitle;
    public final TextView serviceNameView;
    public final TextView appNameView;

    public SettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.pushSwitch = root.findViewById(R.id.push_switch);
        this.mediaClearButton = this.pushSwitch;
        this.marketingSwitch = root.findViewById(R.id.marketing_switch);
        this.cacheClearButton = this.marketingSwitch;
        this.downloadNetworkSwitch = root.findViewById(R.id.download_network_switch);
        this.duplicateContentSwitch = root.findViewById(R.id.duplicate_content_switch);
        this.downloadAllButton = root.findViewById(R.id.delete_downloads_button);
        this.loginButton = this.downloadAllButton;
        this.logoutButton = root.findViewById(R.id.clear_cache_button);
        this.accountButton = root.findViewById(R.id.notification_settings_button);
        this.downloadProgressLayout = root.findViewById(R.id.download_progress_layout);
        this.mediaSizeView = root.findViewById(R.id.media_size_view);
        this.storageSize = this.mediaSizeView;
        this.cacheSizeView = root.findViewById(R.id.cache_size_view);
        this.contentLayout = root.findViewById(R.id.content_layout);
        this.notificationOnView = root.findViewById(R.id.notification_on_view);
        this.notificationOffView = root.findViewById(R.id.notification_off_view);
        this.guestSection = root.findViewById(R.id.guest_section);
        this.accountContainer = root.findViewById(R.id.account_container);
        this.accountTitle = root.findViewById(R.id.account_title);
        this.serviceNameView = root.findViewById(R.id.service_name_view);
        this.appNameView = root.findViewById(R.id.app_name_view);
        setRootTag(root);
    }
}
