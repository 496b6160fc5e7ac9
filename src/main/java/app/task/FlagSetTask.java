/*
 * Sets a caller-supplied AtomicBoolean to true when run, so other code holding the same flag can
 * see that this runnable has executed.
 */
package app.task;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagSetTask implements Runnable {
    public final AtomicBoolean flag;
    public final int kind;

    public FlagSetTask(AtomicBoolean atomicBoolean, int i) {
        this.kind = i;
        this.flag = atomicBoolean;
    }

    @Override
    public final void run() {
        // Every kind value, 0 or any other, sets the flag the same way.
        switch (this.kind) {
            case 0:
                this.flag.set(true);
                return;
            default:
                this.flag.set(true);
                return;
        }
    }
}
