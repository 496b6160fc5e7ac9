package app.listener;

import android.Manifest;
import android.view.View;

import androidx.core.app.ActivityCompat;

import A0.ArgsMapper;

import config.PreferenceStore;

import io.zenderen.zenderen.activity.SplashActivity;

/**
 * Buttons of the splash screen. Kind 0 is the permission guide's confirm button, kind 1 the retry
 * button of the no-network layout and kind 2 its second button, which opens the downloaded albums.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;

    public final SplashActivity activity;

    public ClickHandler(final SplashActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0 -> {
                // The guide is shown once: the flag is stored before asking, so the permission
                // result continues to the main screen instead of showing the guide again.
                ArgsMapper.ensurePreferences();
                PreferenceStore.preferences.edit().putBoolean("NOTICED_PERMISSION_GUIDE_IN_SPLASH", true).apply();
                splashActivity.binding.permissionGuideLayout.setVisibility(View.GONE);
                splashActivity.binding.contentLayout.setVisibility(View.VISIBLE);
                // The answer arrives in onRequestPermissionsResult, which continues either way.
                ActivityCompat.requestPermissions(splashActivity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
            }
            case 1 -> {
                // Starts the splash over: the network check in onCreate shows this layout again
                // while there is still no connection.
                splashActivity.recreate();
            }
            /* Not built: io.zenderen.zenderen.activity.OfflineAlbumListActivity is left out of the build (audio, over budget); the offline button does nothing meanwhile.
            default -> {
                // Continues without network on the downloaded albums.
                Intent intent = new Intent(splashActivity, OfflineAlbumListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                splashActivity.startActivity(intent);
                splashActivity.overridePendingTransition(0, 0);
                splashActivity.finish();
            }
            */
        }
    }
}
