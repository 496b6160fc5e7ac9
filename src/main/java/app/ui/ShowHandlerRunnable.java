/*
 * Runs a SwiperMessageHandler on the main thread by creating it on the main Looper and sending it
 * an empty message with what 0. The runnable's mode is forwarded as the handler's mode (0, or 1
 * for any other value) together with the fragment, index and adapter. Because the handler uses the
 * main Looper, the message is handled on the main thread whichever thread calls run().
 */
package app.ui;

import android.os.Looper;

import app.ui.adapter.ContentAdapter2;
import io.zenderen.zenderen.fragment.SwiperFragment;

import java.util.HashMap;

public final class ShowHandlerRunnable implements Runnable {
    public final int mode;
    public final SwiperFragment fragment;
    public final int index;
    public final ContentAdapter2 adapter;

    public ShowHandlerRunnable(SwiperFragment fragment, int n, ContentAdapter2 contentAdapter2, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.index = n;
        this.adapter = contentAdapter2;
    }

    @Override
    public final void run() {
        int n = this.mode;
        SwiperFragment swiperFragment = this.fragment;
        int n2 = this.index;
        ContentAdapter2 contentAdapter2 = this.adapter;
        switch (n) {
            case 0: {
                HashMap resourceIconMap = SwiperFragment.resourceIconMap;
                // A new handler is created on every run, and each handles only this one message.
                new SwiperMessageHandler(swiperFragment, Looper.getMainLooper(), n2, contentAdapter2, 0).sendEmptyMessage(0);
                break;
            }
            default: {
                HashMap resourceIconMap = SwiperFragment.resourceIconMap;
                new SwiperMessageHandler(swiperFragment, Looper.getMainLooper(), n2, contentAdapter2, 1).sendEmptyMessage(0);
            }
        }
    }
}
