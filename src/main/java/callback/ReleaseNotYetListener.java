package callback;

import android.content.DialogInterface;

import io.zenderen.zenderen.activity.AlbumRegisterActivity;

/**
 * Confirm button of the "not released yet" notice (kind 4, album registration): the album is the
 * member's already, so the screen closes and the album list is shown (result 10000).
 */
public final class ReleaseNotYetListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public ReleaseNotYetListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 4) {
            AlbumRegisterActivity activity = (AlbumRegisterActivity) target;
            activity.setResult(10000);
            activity.finish();
        }
    }
}
