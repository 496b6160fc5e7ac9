// Stand-in for TedPermission's PermissionListener (the library is not served by the registry).
package com.gun0912.tedpermission;

import java.util.List;

/** Told whether the requested permissions were granted. */
public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
