/*
 * On each layout pass of the QR scan screen, it estimates the soft keyboard height as the root
 * view height minus the bottom of the visible window frame. It stores whether the keyboard is open
 * in the activity's isProcessing flag. While the keyboard is open, it pads the content view's
 * bottom by that height and hides the bottom view.
 */
package app.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import io.zenderen.zenderen.activity.QrScanActivity;

public final class GlobalLayoutKeyboardListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QrScanActivity activity;

    public GlobalLayoutKeyboardListener(QrScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        QrScanActivity qrScanActivity = this.activity;

        Rect r = new Rect();
        qrScanActivity.binding.rootView.getWindowVisibleDisplayFrame(r);

        int screenHeight = qrScanActivity.binding.rootView.getRootView().getHeight();
        int usableHeight = r.bottom;
        // Example: with a root height of 2000 and a visible bottom of 1400, the result is 600,
        // which is above the 300 threshold, so the keyboard counts as open. A result of 200 would
        // count as closed.
        int keypadHeight = screenHeight - usableHeight;

        // 키보드가 차지하는 높이 임계값 (화면 높이의 15% 이상이면 오픈)
        if (keypadHeight > screenHeight * 0.15) {
            if (!qrScanActivity.isProcessing) {
                qrScanActivity.isProcessing = true;
            }
        } else if (qrScanActivity.isProcessing) {
            qrScanActivity.isProcessing = false;
        }

        if (qrScanActivity.isProcessing) {
            qrScanActivity.binding.contentView.setPadding(0, 0, 0, keypadHeight);
            qrScanActivity.binding.bottomView.setVisibility(View.GONE);
        } else {
            qrScanActivity.binding.contentView.setPadding(0, 0, 0, 0);
            qrScanActivity.binding.bottomView.setVisibility(View.VISIBLE);
        }
    }
}
