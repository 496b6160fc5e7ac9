package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Where work from background timers goes to touch the screen: the main thread. */
public final class TaskExecutors {
    public static final Executor executor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    private TaskExecutors() {
    }
}
