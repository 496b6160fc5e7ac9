package app.ui;

import app.task.DispatchTask;

import com.bumptech.glide.util.Executors;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.TimerTask;

/**
 * A timer task whose behaviour depends on type: 0 is a progress tick, 1 is a repeating progress
 * dispatch, and anything else flushes queued item ids.
 */
public final class DelayedActionTask extends TimerTask {
    public final int type;
    public final Object payload;

    public DelayedActionTask(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Object _payload = this.payload;
        switch (type) {
            case 0:
                ((PlayerVideoEventListener) _payload).fragment.playSeconds++;
                // The counter is incremented on the timer thread and the UI work is passed to the
                // executor.
                Executors.mainThreadExecutor().execute(new DispatchTask(21, this));
                break;

            /* Cast SDK internals (the RemoteMediaClient progress ticker and the MediaQueue flush): the Cast
               SDK runs them itself and the app never creates these kinds; kept as written, not compiled
            case 1: {
                Request request = (Request) _payload;
                SessionClient sessionClient = request.client;
                HashSet listeners = request.listeners;
                // reading the static field makes sure the client class is initialized
                QueueLogger logger = SessionClient.LOGGER;
                sessionClient.dispatchProgress(listeners);
                // The task posts itself again, so it keeps repeating every intervalMillis until it
                // is removed from the handler.
                sessionClient.handler.postDelayed(this, request.intervalMillis);
                break;
            }

            default: {
                QueueState queueState = (QueueState) _payload;
                ArrayDeque history = (ArrayDeque) queueState.pendingItemIds;
                // Flushes only when ids are waiting, no request is in flight, and requestId is
                // non-zero. This stops overlapping queue requests.
                if (!history.isEmpty() && (BasePendingResult) queueState.pendingResult == null && queueState.requestId != 0L) {
                    int[] itemIds = QueueUtils.toIntArray(history);
                    SessionClient sessionClient2 = (SessionClient) queueState.client;
                    // The session client calls that follow must run on the main thread.
                    Preconditions.checkMainThread();

                    BasePendingResult result;

                    if (!sessionClient2.hasMediaSession()) {
                        // Without a media session a failed result is used, so the listener still
                        // runs and pendingResult is still set.
                        result = SessionClient.createFailedResult();
                    } else {
                        QueueRequest queueRequest = new QueueRequest(sessionClient2, itemIds, 1);
                        SessionClient.enqueue(queueRequest);
                        result = queueRequest;
                    }
                    queueState.pendingResult = result;
                    result.a(new QueueResultListener(queueState, 1));
                    // The history is cleared after the request is sent, so the same ids are not
                    // sent twice.
                    history.clear();
                }
                break;
            }
            */
            default:
                break;
        }
    }
}
