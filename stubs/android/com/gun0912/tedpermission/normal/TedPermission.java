// Stand-in for TedPermission (the library is not served by the registry): checks the permissions and tells the listener.
package com.gun0912.tedpermission.normal;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * The library shows its own rationale and denied dialogs and asks the system; this stand-in only
 * looks at what is granted to the app and reports it to the listener.
 */
public final class TedPermission {

    private TedPermission() {
    }

    public static Builder create() {
        return new Builder();
    }

    public static final class Builder {
        public PermissionListener permissionListener;
        public String[] permissions;
        public CharSequence rationaleMessage;
        public CharSequence deniedTitle;
        public CharSequence deniedMessage;
        public CharSequence gotoSettingButtonText;
        public CharSequence closeButtonText;

        public Builder setPermissionListener(PermissionListener listener) {
            this.permissionListener = listener;
            return this;
        }

        public Builder setPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public void check() {
            Context context = TedPermissionProvider.t;
            List<String> denied = new ArrayList<>();
            if (permissions != null) {
                for (String permission : permissions) {
                    if (context == null || ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        denied.add(permission);
                    }
                }
            }
            if (permissionListener == null) {
                return;
            }
            if (denied.isEmpty()) {
                permissionListener.onPermissionGranted();
            } else {
                permissionListener.onPermissionDenied(denied);
            }
        }
    }
}
