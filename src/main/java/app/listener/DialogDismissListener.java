/*
 * Closes a bottom sheet dialog when a view is clicked, and for some index values then moves the
 * app to a bottom navigation destination. The index is fixed at construction, and every branch
 * dismisses the same dialog. Indexes 19, 21 and 22 then navigate to the background, home and
 * voicebook destinations. Any value outside 0 to 22 navigates to the music destination. Each
 * navigation goes through the NavigationManager singleton with no arguments. All other indexes
 * only dismiss.
 */
package app.listener;

import io.zenderen.zenderen.activity.CardViewActivity;
import io.zenderen.zenderen.fragment.MyAlbumDetailFragment;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.listeners.NavigationManager;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.AlbumRegisterActivity;
import io.zenderen.zenderen.fragment.AlbumListFragment;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.fragment.SwiperFragment;
import io.zenderen.zenderen.fragment.VoiceBookFragment;

import java.util.ArrayList;
import java.util.HashMap;

public final class DialogDismissListener implements View.OnClickListener {

    public final int index;
    /**
     * Every branch dismisses this dialog, so each listener instance belongs to exactly one dialog.
     */
    public final BottomSheetDialog dialog;

    /**
     * Indexes 0 to 22 have their own cases; any other value, negatives included, takes the default
     * branch, which dismisses and opens the music destination.
     */
    public DialogDismissListener(int index, BottomSheetDialog dialog) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog inputDialog = this.dialog;
        switch (index) {
            case 0:
                int originIdx = AlbumRegisterActivity.INITIAL_VALUE;
                inputDialog.dismiss();
                break;
            case 1:
                int bias = CardViewActivity.DEFAULT_STATE;
                inputDialog.dismiss();
                break;
            // These five indexes share one branch and behave identically: dismiss only.
            case 2: case 3: case 4: case 5: case 6:
                ArrayList audioItems = AlbumListFragment.sortLabels;
                inputDialog.dismiss();
                break;
            case 7:
                inputDialog.dismiss();
                break;
            case 8:
                inputDialog.dismiss();
                break;
            case 9:
                ArrayList sortLabels = MyAlbumDetailFragment.sortLabels;
                inputDialog.dismiss();
                break;
            case 10:
                inputDialog.dismiss();
                break;
            case 11:
                inputDialog.dismiss();
                break;
            case 12:
                ArrayList speedVals = PlayerVideoFragment.speedOptions;
                inputDialog.dismiss();
                break;
            // Indexes 13 to 15 likewise behave identically and only dismiss.
            case 13: case 14: case 15:
                HashMap resourceIconMap = SwiperFragment.resourceIconMap;
                inputDialog.dismiss();
                break;
            case 16:
                ArrayList voiceItems = VoiceBookFragment.sortLabels;
                inputDialog.dismiss();
                break;
            case 17:
                inputDialog.dismiss();
                break;
            case 18:
                inputDialog.dismiss();
                break;
            case 19:
                inputDialog.dismiss();
                // Dismissal happens before navigation, so the sheet is already closed when the
                // destination changes.
                NavigationManager.getInstance().navigate(R.id.bottom_nav_background, null);
                break;
            case 20:
                inputDialog.dismiss();
                break;
            case 21:
                inputDialog.dismiss();
                NavigationManager.getInstance().navigate(R.id.bottom_nav_home, null);
                break;
            case 22:
                inputDialog.dismiss();
                NavigationManager.getInstance().navigate(R.id.bottom_nav_voicebook, null);
                break;
            default:
                inputDialog.dismiss();
                NavigationManager.getInstance().navigate(R.id.bottom_nav_music, null);
        }
    }

}
