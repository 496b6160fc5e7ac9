package app.listener;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.zenderen.zenderen.activity.TicketScanActivity;

/**
 * Codes read by the ticket scanner: the first code is sent to the server (postTicketScan) and the
 * answer shows its dialog (ActionObserver kind 4); further codes are ignored until that dialog is
 * closed (DismissListener kind 0).
 */
public final class ScanCallback implements BarcodeCallback {
    public final TicketScanActivity activity;

    public ScanCallback(TicketScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String text = result.getText();
        if (text == null || activity.hasScanned) {
            return;
        }
        activity.hasScanned = true;
        activity.scanResult = text;
        ActionObserver observer = new ActionObserver(4, this);
        activity.repository.postTicketScan(text).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        activity.scanSubscription = observer;
    }
}
