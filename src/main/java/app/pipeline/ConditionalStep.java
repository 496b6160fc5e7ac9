/*
 * Runs the wrapped step according to a mode fixed at construction, and any mode other than 0
 * dispatches it with a kind-4 Action built from the same response, request and flags.
 */
package app.pipeline;

import app.listener.MixedResultCallback;
import app.task.Action;

public final class ConditionalStep implements Step {

    public final int mode;
    public final Step next;

    /**
     * The arguments arrive step first and mode second, the reverse of the field order.
     */
    public ConditionalStep(Step step, int i) {
        this.mode = i;
        this.next = step;
    }

    @Override
    public final Object runStep(Response response, Request request, int flags) {
        switch (mode)
        {
            default:
            {
                Action action = new Action(response, request, flags, 4);

                return Dispatcher.dispatch(response, request, flags, next, action);
            }
            // Mode 0 ends by throwing in both branches; a null response is first dispatched with a
            // kind-3 MixedResultCallback.
            case 0:
            {
                if (response == null) {
                    MixedResultCallback cb = new MixedResultCallback(flags, 3, request);

                    Dispatcher.dispatch(null, request, flags, next, cb);

                    throw null;
                } else {
                    throw new ClassCastException();
                }
            }
        }
    }

}
