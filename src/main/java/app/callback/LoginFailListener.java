package app.callback;

/**
 * The failure action handed to a login call next to its success action. Kind 0, the only kind
 * the app creates, does nothing: the screens that log in have no step to undo when it fails.
 */
public final class LoginFailListener implements Runnable {
    public final int kind;

    public LoginFailListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
    }
}
