package common;

import android.content.DialogInterface;
import android.util.Log;

import app.api.ApiResponse;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

/**
 * The app's small fallbacks, chosen by kind: an error turned into an empty response (12, 20), a
 * result nobody needs (11, 15, 18), a failed background load that is only logged (12, 16, 17, 25,
 * 26, 27, 29), and the confirm button of a notice dialog that has nothing left to do once the dialog has
 * closed (21, 24, 28).
 */
public final class ErrorFallback implements Consumer<Object>, Function<Throwable, Object>, DialogInterface.OnClickListener {
    public final int kind;

    public ErrorFallback(int kind) {
        this.kind = kind;
    }

    /**
     * onErrorReturn: the subscriber still gets a response, one without code or data, so its
     * follow-up runs as it does for a failed request.
     */
    @Override
    public Object apply(Throwable error) {
        Log.d("TAG_ZENDEREN", "onError : " + error.getMessage());
        return new ApiResponse();
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 15:
            case 18:
                // The stored state has been written; nothing waits for the value.
                return;
            default:
                if (value instanceof Throwable) {
                    Log.e("TAG_ZENDEREN", "load failed", (Throwable) value);
                }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog has already dismissed itself; the notice asks for no further action.
    }
}
