package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatDialog;
import androidx.lifecycle.Observer;
import viewmodels.TranslationViewModel;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

/**
 * Dismiss handler; types 0 and 1 clear the player's option or settings dialog reference, and any
 * other type removes a profile observer.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final BaseMusicFragment target;
    public final Object data;

    public DialogDismissListener(BaseMusicFragment target, Object data, int type) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 0:
                // Forget the dialog only if it is still the one the fragment holds.
                if (((PlayerVideoFragment) target).trackDialog == (AppCompatDialog) data) {
                    ((PlayerVideoFragment) target).trackDialog = null;
                }

                // The mini player is restored only in fullscreen while the player is alive and its
                // view exists.
                if (((PlayerVideoFragment) target).fullscreen
                        && !((PlayerVideoFragment) target).isReleased
                        && ((PlayerVideoFragment) target).binding != null) {
                    ((PlayerVideoFragment) target).miniPlayer.restore();
                }
                break;
            case 1:
                if (((PlayerVideoFragment) target).settingsDialog == (AppCompatDialog) data) {
                    ((PlayerVideoFragment) target).settingsDialog = null;
                }

                if (((PlayerVideoFragment) target).fullscreen
                        && !((PlayerVideoFragment) target).isReleased
                        && ((PlayerVideoFragment) target).binding != null) {
                    ((PlayerVideoFragment) target).miniPlayer.restore();
                }
                break;
            default:
                /* left out with app/ui/PlayerFragment2.java (unwrap when it is in the build)
                PlayerFragment2 t2 = (PlayerFragment2)target;

                t2.translationViewModel.getClass();
                // Removing the observer on dismiss stops profile updates from reaching a closed
                // dialog.
                TranslationViewModel.getProfileLiveData().removeObserver((Observer) data);
                */
                break;
        }
    }
}
