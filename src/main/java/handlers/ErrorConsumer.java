package handlers;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/**
 * The error end of a background read whose failure changes nothing on screen: it is logged.
 * Kind 14: the play queue entry of the video the player moved to.
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Logger.error("background read " + kind + " failed", error);
    }
}
