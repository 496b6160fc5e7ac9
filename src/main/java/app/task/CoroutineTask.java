package app.task;

import capture.ScreenCaptureWatcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.JobKt;

/**
 * Body of a screen's capture-watch job: it registers the watcher, stays suspended until the job
 * is cancelled, and then removes the watch again.
 */
public final class CoroutineTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ScreenCaptureWatcher watcher;

    public CoroutineTask(ScreenCaptureWatcher watcher, Continuation<? super Unit> completion) {
        this.watcher = watcher;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        watcher.register();
        JobKt.getJob(scope.getCoroutineContext()).invokeOnCompletion(cause -> {
            watcher.unregister();
            return Unit.INSTANCE;
        });
        return DelayKt.awaitCancellation(continuation);
    }
}
