/*
 * Timer task that moves card image loading onto the main thread by sending an empty message to a
 * new main-looper MessageHandler.
 */
package app.listener;

import android.os.Looper;

import io.zenderen.zenderen.activity.CardViewActivity;

import java.util.TimerTask;

public final class DelayedMessageTask extends TimerTask {

    public final CardViewActivity activity;
    public final int kind;

    public DelayedMessageTask(CardViewActivity cardViewActivity, int kind) {
        this.kind = kind;
        activity = cardViewActivity;
    }

    @Override
    public final void run() {
        // Kind 0 maps to handler kind 0 (front image); every other kind maps to handler kind 1
        // (back image).
        switch (this.kind) {
            case 0:
                MessageHandler mHandler2 = new MessageHandler(((Object) this), Looper.getMainLooper(), 0);
                mHandler2.sendEmptyMessage(0);
                break;
            default:
                MessageHandler mHandler1 = new MessageHandler(((Object) this), Looper.getMainLooper(), 1);
                mHandler1.sendEmptyMessage(0);
        }
    }
}
