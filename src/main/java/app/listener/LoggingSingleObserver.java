/*
 * Observes a Single of ApiResponse only to report failures; onSuccess does nothing. On error, kind
 * 0 prints the stack trace and logs the message under the tag TAG_APP. Any other kind passes the
 * message, or the exception's toString when there is no message, to Logger.log.
 */
package app.listener;

import android.util.Log;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import java.util.Objects;

import app.api.ApiResponse;
import logging.Logger;

public final class LoggingSingleObserver extends DisposableSingleObserver<ApiResponse> {
    public final int kind;

    public LoggingSingleObserver(final int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(ApiResponse apiResponse) {
        // Nothing to do on success.
    }

    @Override
    public void onError(Throwable throwable) {
        switch (this.kind) {
            case 0 -> {
                throwable.printStackTrace();
                // A null message is concatenated as the text "null".
                Log.d("TAG_APP", "onError : " + throwable.getMessage());
            }
            default -> {
                // Logger.log needs a message, so an error without one is logged by its type name
                // here.
                if (throwable.getMessage() == null) {
                    Logger.log(throwable.toString());
                    return;
                }
                // The null case has already returned above, so this check does not throw here.
                final String message = Objects.requireNonNull(throwable.getMessage());
                Logger.log(message);
            }
        }
    }
}
