/*
 * Builds a dialog showing the code, then starts a one-second countdown that rewrites its message
 * on each tick and replaces it with the expired text at the end; dismissing the dialog cancels the
 * countdown.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.CountDownTimer;

import io.zenderen.zenderen.R;

/**
 * Shows the code for watching the video card on a PC (getPlayerAuthCode) with the time left to
 * enter it; when the time is up the dialog says the code has expired.
 */
public final class PcAuthCodeDialog {
    private PcAuthCodeDialog() {
    }

    public static AlertDialog show(Activity activity, String authCode, int expirationSeconds) {
        // Returns null without showing anything, so callers must allow a null dialog.
        if (activity == null || activity.isFinishing() || authCode == null) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.pc_auth_code_title)
                .setMessage(message(activity, authCode, expirationSeconds))
                .setPositiveButton(R.string.pc_auth_code_close, (d, which) -> d.dismiss())
                .create();
        CountDownTimer countdown = new CountDownTimer(expirationSeconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisLeft) {
                // Rounds up, so 1500 ms left shows 2 seconds, and the count never reads 0 while
                // time remains.
                dialog.setMessage(message(activity, authCode, (int) ((millisLeft + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                dialog.setMessage(activity.getString(R.string.pc_auth_code_expired, authCode));
            }
        };
        // Cancelling on dismiss stops the timer from updating a dialog that has been closed.
        dialog.setOnDismissListener(d -> countdown.cancel());
        dialog.show();
        countdown.start();
        return dialog;
    }

    private static String message(Activity activity, String authCode, int secondsLeft) {
        // A negative count is clamped to 0.
        String timeLeft = com.google.gson.internal.sql.AppUtils.formatTime(Math.max(0, secondsLeft), "MSS");
        return activity.getString(R.string.pc_auth_code_message, authCode, timeLeft);
    }
}
