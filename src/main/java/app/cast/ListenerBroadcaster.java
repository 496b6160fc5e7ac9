/*
 * When kind is 0, sends status, connection, metadata, disconnect, queue and ready events from a
 * CastSession to each ListenerBroadcaster in its listeners collection. Every fan-out walks a fresh
 * HashSet copy, so listeners added or removed during a call count only from the next event. For
 * any other kind, only notifyReady acts, and it treats the owner as a UiController. The methods
 * ending in Skipped have empty bodies.
 */
package app.cast;

import e4.SessionMetadata;
import z0.UiController;

import java.util.HashSet;

public final class ListenerBroadcaster {

    /**
     * With 0, owner is a CastSession whose listeners receive each event. With any other value,
     * notifyReady is the only method that does anything.
     */
    public final int kind;
    public final Object owner;

    public ListenerBroadcaster(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void notifyStatusChanged(int status) {
        switch (kind) {
            case 0:
                // Iterating a copy lets a listener change session.listeners from inside its
                // callback without disturbing this loop.
                for (ListenerBroadcaster l : new HashSet<ListenerBroadcaster>(((CastSession) owner).listeners)) {
                    l.notifyStatusChanged(status);
                }
                break;
            default:
                break;
        }
    }

    public final void notifyStatusSkipped(int status) {
    }

    public void notifyConnected(int status) {
        switch (kind) {
            case 0:
                CastSession session = (CastSession) owner;
                // The session records the status and runs its own onStatusChanged before any
                // listener is called, so listeners run after the session has handled the new
                // status.
                CastSession.updateStatus(session, status);
                session.onStatusChanged(status);
                for (ListenerBroadcaster r : new HashSet<ListenerBroadcaster>(session.listeners)) {
                    r.notifyConnected(status);
                }
                break;
            default:
                break;
        }
    }

    public final void notifyConnectedSkipped(int status) {
    }

    public void notifyMetadataChanged(SessionMetadata metadata) {
        switch (kind) {
            case 0:
                for (ListenerBroadcaster r : new HashSet<ListenerBroadcaster>(((CastSession) owner).listeners)) {
                    r.notifyMetadataChanged(metadata);
                }
                break;
            default:
                break;
        }
    }

    public final void notifyMetadataSkipped(SessionMetadata metadata) {
    }

    public void notifyDisconnected() {
        switch (kind) {
            case 0:
                for (ListenerBroadcaster r : new HashSet<ListenerBroadcaster>(((CastSession) owner).listeners)) {
                    r.notifyDisconnected();
                }
                break;
            default:
                break;
        }
    }

    public final void notifyDisconnectedSkipped() {
    }

    public void notifyQueueChanged(int changeType) {
        switch (kind) {
            case 0:
                for (ListenerBroadcaster r : new HashSet<ListenerBroadcaster>(((CastSession) owner).listeners)) {
                    r.notifyQueueChanged(changeType);
                }
                break;
            default:
                break;
        }
    }

    public final void notifyQueueSkipped(int changeType) {
    }

    public final void notifyReady() {
        switch (kind) {
            case 0:
                for (ListenerBroadcaster r : new HashSet<ListenerBroadcaster>(((CastSession) owner).listeners)) {
                    r.notifyReady();
                }
                break;
            default:
                // Any kind other than 0 treats owner as a UiController: onReady runs first, and
                // then its delegate is asked to update.
                UiController controller = (UiController) owner;
                controller.onReady();
                controller.delegate.update();
                break;
        }
    }
}
