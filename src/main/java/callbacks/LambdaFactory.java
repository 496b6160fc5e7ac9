package callbacks;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/**
 * Outcome handlers of the player's background database work: kind 11 takes the result (nothing
 * more to do), kind 12 logs the error.
 */
public final class LambdaFactory implements Consumer {
    public final int kind;

    public LambdaFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        if (kind == 12) {
            Logger.log(String.valueOf(((Throwable) value).getMessage()));
        }
    }
}
