/*
 * Runs a pipeline step only once the session's controller manager accepts the request. If the
 * request is not connected, run returns without any reply. Otherwise it checks the given session
 * command or, if none was given, the numeric code. A refusal sends error -4 through the response,
 * and acceptance calls the next step directly on the current thread.
 */
package app.pipeline;

import app.controllers.ControllerManager;

public final class RunnableStep implements Runnable {
    public final Dispatcher session;
    public final Request request;
    public final SessionCommand callback;
    public final Response response;
    public final int flags;
    public final int code;
    public final Step next;

    public RunnableStep(Dispatcher session, Request request, SessionCommand callback, Response response, int flags, int i, Step step) {
        this.session = session;
        this.request = request;
        this.callback = callback;
        this.response = response;
        this.flags = flags;
        this.code = i;
        this.next = step;
    }

    @Override
    public final void run() {
        ControllerManager dispatcher = session.controllers;
        Request request = this.request;

        if (!dispatcher.isConnected(request)) {
            return;
        }

        Response response = this.response;
        SessionCommand callback = this.callback;
        int flags = this.flags;

        // A non-null callback takes precedence, so the code is ignored whenever a session command
        // is supplied.
        if (callback != null) {
            if (!dispatcher.isSessionCommandAvailable(request, callback)) {
                Dispatcher.sendError(response, request, flags, new ErrorResult(-4));
                return;
            }
        } else {
            if (!dispatcher.isCommandCodeAvailable(request, code)) {
                Dispatcher.sendError(response, request, flags, new ErrorResult(-4));
                return;
            }
        }

        next.runStep(response, request, flags);
    }
}
