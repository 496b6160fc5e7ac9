/*
 * Closes a ScanFailedActivity with a result code chosen by kind. Kind 0 returns 2000 and any other
 * kind returns 1000, each with an empty Intent, so the caller can tell from the code alone which
 * button was pressed.
 */
package app.listener;

import android.content.Intent;
import android.view.View;

import io.zenderen.zenderen.activity.ScanFailedActivity;

public final class ScanFailedClickListener implements View.OnClickListener {
    public final int kind;

    public final ScanFailedActivity activity;

    public ScanFailedClickListener(final ScanFailedActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final ScanFailedActivity scanFailedActivity = this.activity;
        switch (this.kind) {
            case 0 -> {
                final int flags = ScanFailedActivity.DEFAULT_FLAGS;
                // The result must be set before finish so that it is delivered to the caller.
                scanFailedActivity.setResult(2000, new Intent());
                scanFailedActivity.finish();
            }
            default -> {
                final int flags = ScanFailedActivity.DEFAULT_FLAGS;
                scanFailedActivity.setResult(1000, new Intent());
                scanFailedActivity.finish();
            }
        }
    }
}
