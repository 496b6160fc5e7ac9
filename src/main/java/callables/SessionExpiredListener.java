package callables;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import config.AppConfig;

import io.zenderen.zenderen.activity.IntroActivity;

/**
 * The session expired (another device logged in, or the key was revoked): the stored log-in is
 * cleared and the log-in screen replaces the app's screens.
 */
public final class SessionExpiredListener implements DialogInterface.OnClickListener {

    private final Context context;

    public SessionExpiredListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        AppConfig.logout();
        Intent intent = new Intent(context, IntroActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
