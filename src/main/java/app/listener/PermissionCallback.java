package app.listener;

import android.app.Activity;

import com.gun0912.tedpermission.PermissionListener;

import java.util.List;

/**
 * Answer to the camera permission request of the scanner screens (kind 0 the QR scanner, kind 1
 * the ticket scanner). Granted, the scanner goes on; denied (the library has already shown the
 * denied message with its way to the settings), the scanner screen closes.
 */
public final class PermissionCallback implements PermissionListener {
    public final Activity activity;
    public final int kind;

    public PermissionCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPermissionGranted() {
    }

    @Override
    public void onPermissionDenied(List<String> deniedPermissions) {
        switch (kind) {
            case 0:
            case 1:
                activity.finish();
                break;
            default:
                break;
        }
    }
}
