/*
 * Gates one player command on the controller manager before passing it to the next step. If the
 * code is not available for the request, run sends error -4 and stops. Otherwise it attaches the
 * request to the response and queues the next step on the manager, wrapped in a lambda.
 */
package app.pipeline;

import app.controllers.ControllerManager;

public final class CommandStep implements Runnable {

    public final Dispatcher session;
    public final Request request;
    public final int code;
    public final Response response;
    public final int flags;
    public final Step next;

    public CommandStep(Dispatcher session, Request request, int code, Response response, int flags, Step next) {
        this.session = session;
        this.request = request;
        this.code = code;
        this.response = response;
        this.flags = flags;
        this.next = next;
    }

    @Override
    public final void run() {
        ControllerManager dispatcher = session.controllers;
        Request request = this.request;
        int code = this.code;

        if (!dispatcher.isPlayerCommandAvailable(request, code)) {
            Response response = this.response;
            int flags = this.flags;
            Dispatcher.sendError(response, request, flags, new ErrorResult(-4));
            return;
        }

        Response response = this.response;
        response.attach(request);

        // getClass() throws NullPointerException when the response has no handler, and by then the
        // request is already attached.
        response.handler.getClass();

        Step next = this.next;
        int flags = this.flags;

        if (code != 27) {
            // The lambda captures the locals copied above, so the queued step sees the same
            // response, request and flags.
            dispatcher.enqueue(request, code, () -> next.runStep(response, request, flags));
        } else {
            // Code 27 runs the step at once and queues a no-op in its place
            next.runStep(response, request, flags);
            dispatcher.enqueue(request, code, new Noop());
        }
    }
}
