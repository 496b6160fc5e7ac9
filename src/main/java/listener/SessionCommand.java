package listener;

import android.webkit.CookieManager;
import android.webkit.ValueCallback;

/**
 * Kind 0: once the web cookies are removed, they are written out and the waiting page load runs,
 * so the page never starts with another member's shop session.
 */
public final class SessionCommand implements ValueCallback<Boolean> {
    public final int kind;
    public final CookieManager cookieManager;
    public final Runnable next;

    public SessionCommand(int kind, CookieManager cookieManager, Runnable next) {
        this.kind = kind;
        this.cookieManager = cookieManager;
        this.next = next;
    }

    @Override
    public void onReceiveValue(Boolean removed) {
        cookieManager.flush();
        next.run();
    }
}
