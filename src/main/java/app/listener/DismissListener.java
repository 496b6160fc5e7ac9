package app.listener;

import android.content.DialogInterface;
import android.view.View;

import io.zenderen.zenderen.activity.TicketScanActivity;

/**
 * Kind 0: the ticket scanner's result dialog was closed; the scan guide shows again and the next
 * code read is sent.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                TicketScanActivity activity = (TicketScanActivity) target;
                activity.binding.guideText.setVisibility(View.VISIBLE);
                activity.binding.scanFrame.setVisibility(View.VISIBLE);
                activity.hasScanned = false;
                break;
            }
            default:
                break;
        }
    }
}
