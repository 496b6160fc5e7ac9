/*
 * Handles one of three clicks from a player dialog, picked by the mode fixed at construction: 0
 * reopens the language picker, 1 captures the player's visible content as an image and saves it,
 * and any other value downloads the current voice's file. Each branch reads state from the shared
 * PlayerFragment (binding, currentVoice, language lists). A branch dismisses the dialog only when
 * it goes on to act.
 */
package app.ui;

import android.graphics.Bitmap;
import android.view.View;

import app.databinding.PlayerFragmentBinding;
import app.dialog.DialogHelper;
import com.google.android.gms.internal.measurement.T1_2;
import com.google.gson.internal.sql.a_2;

import io.zenderen.zenderen.models.OrderDetail;

import java.util.Locale;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerFragment fragment;
    public final W4.h_2 dialog;

    public ActionClickListener(PlayerFragment fragment, W4.h_2 dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        i.y_2 dialog;
        String str;
        PlayerFragment fragment;
        Bitmap bitmap;

        dialog = this.dialog;
        fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // With no selected languages the click does nothing and the dialog stays open.
                if (fragment.selectedLanguages.isEmpty()) {
                    return;
                }
                dialog.dismiss();
                DialogHelper.showLanguageDialog(fragment.activity, fragment, fragment.multiLanguageList);
                break;
            }
            case 1: {
                dialog.dismiss();
                PlayerFragmentBinding binding = fragment.binding;
                // Hide the overlay controls so they are left out of the captured image
                View[] viewArray = new View[5];
                viewArray[0] = binding.overlayTop;
                viewArray[1] = binding.overlayMenu;
                viewArray[2] = binding.overlayShare;
                viewArray[3] = binding.overlayControls;
                viewArray[4] = binding.overlayBottom;
                int n = 0;
                while (n < 5) {
                    // 8 is View.GONE, so the overlays take no space while captureLayout is drawn.
                    viewArray[n].setVisibility(8);
                    ++n;
                }
                // The drawing cache is enabled only around the bitmap creation. The overlays come
                // back only after it, so they never appear in the captured image.
                fragment.binding.captureLayout.setDrawingCacheEnabled(true);
                bitmap = Bitmap.createBitmap(fragment.binding.captureLayout.getDrawingCache());
                fragment.binding.captureLayout.setDrawingCacheEnabled(false);
                n = 0;
                while (n < 5) {
                    // 0 is View.VISIBLE. All five overlays are shown afterwards, whatever their
                    // visibility was before the capture.
                    viewArray[n].setVisibility(0);
                    ++n;
                }
                Locale locale = Locale.ROOT;
                // The name uses the nickname unless it is empty, else the name, then "_" and the
                // serial number. For example, nickname "" with name "Voice1" and serial 12 ends in
                // "Voice1_12". The same string is kept in fragment.imageName.
                str = fragment.imageName = "Acme_VoicePoca_"
                        + (fragment.currentVoice.nickname.equals("") ? fragment.currentVoice.name : fragment.currentVoice.nickname)
                        + "_" + fragment.currentVoice.serialNo;
                // The T1_2.x result is stored as imageFile before saveImage is called.
                fragment.imageFile = T1_2.x(fragment.activity, bitmap, str);
                fragment.saveImage();
                break;
            }
            default: {
                // A voice that is not downloadable ignores the click, and the dialog stays open.
                if (fragment.currentVoice.downloadable) {
                    dialog.dismiss();
                    Locale locale = Locale.ROOT;
                    String name = fragment.currentVoice.nickname.equals("") ? fragment.currentVoice.name : fragment.currentVoice.nickname;
                    OrderDetail orderDetail = fragment.currentVoice;
                    // The path reuses the image naming rule (nickname or name, then serial
                    // number), followed by a dot and a_2.Q applied to the file URL.
                    str = "/sdcard/download/Acme_VoicePoca_" + name + "_" + orderDetail.serialNo + "." + a_2.Q(orderDetail.fileUrl);
                    // a_2.E receives the built path and the unchanged fileUrl.
                    a_2.E(fragment.activity, str, fragment.currentVoice.fileUrl);
                }
                break;
            }
        }
    }
}
