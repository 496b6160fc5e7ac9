/*
 * Click handler for a bottom sheet that opens the playlist screen with a view type under the
 * "viewtype" key. Mode 0 passes "LIKE" and any other mode passes "MINE". Each branch dismisses the
 * sheet first, and opens login instead when the user is not logged in or ArgsMapper.isReady
 * returns false.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.MainActivity;

import config.AppConfig;

import A0.ArgsMapper;

import sheets.BottomSheetDialog;

public final class ViewTypeClickListener implements View.OnClickListener {
    public final int mode;
    public final BottomSheetDialog dialog;
    public final MainActivity activity;

    public ViewTypeClickListener(BottomSheetDialog dialog, MainActivity activity, int mode) {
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

                // Both conditions must hold; if either is false, the user goes to login instead of
                // the playlist.
                if (AppConfig.isLoggedIn() && ArgsMapper.isReady()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("viewtype", "LIKE");
                    NavigationManager.current().navigate(R.id.playlistFragment, bundle);
                } else {
                    MainActivity mainActivity = this.activity;
                    mainActivity.fragmentManager();
                    MainActivity.openLogin(mainActivity);
                }
                break;
            // Every mode except 0, negative values included, takes this branch.
            default:
                this.dialog.dismiss();
                AppConfig.getInstance().getClass();

                if (AppConfig.isLoggedIn() && ArgsMapper.isReady()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("viewtype", "MINE");
                    NavigationManager.current().navigate(R.id.playlistFragment, bundle);
                } else {
                    MainActivity mainActivity = this.activity;
                    mainActivity.fragmentManager();
                    MainActivity.openLogin(mainActivity);
                }
                break;
        }
    }
}
