/*
 * Serves CardViewActivity in two roles. As an RxJava error Consumer it prints the stack trace and
 * disposes saveDisposable if it is still active. As a permission request callback it saves the
 * card image when the Boolean result is true; otherwise it hides the controls and shows a storage
 * toast.
 */
package app.listener;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.activity.CardViewActivity;
import io.reactivex.rxjava3.functions.Consumer;

import androidx.activity.result.ActivityResultCallback;

import com.google.gson.internal.sql.AppUtils;

public final class CardViewResultHandler implements ActivityResultCallback, Consumer {

    public final CardViewActivity activity;

    public CardViewResultHandler(CardViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object t) {
        Throwable throwable = (Throwable) t;
        throwable.printStackTrace();
        if (!activity.saveDisposable.isDisposed()) {
            activity.saveDisposable.dispose();
        }
    }

    @Override
    public void onActivityResult(Object result) {
        Boolean isGranted = (Boolean) result;
        if (isGranted) {
            activity.saveCardImage();
        } else {
            activity.setControlsVisible(false);
            AppUtils.showToast(activity, activity.getResources().getString(R.string.alert_storage));
        }
    }
}
