/*
 * Tells the parts of a CastSession that a connection is up: the local session client, the remote
 * service through a binder transaction, and the cast channel through a reported event.
 */
package app.cast;

import A5.IntPair;
import D6.EventReporter;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.cast.G1_2;

import C4.BinderProxyBase;
import app.util.SessionClient;

public final class ConnectionNotifier {

    public final CastSession session;

    public ConnectionNotifier(CastSession session) {
        this.session = session;
    }

    public final void notifyConnected() {
        CastSession session = this.session;
        // Without a remote service the method does nothing, so neither the client nor the channel
        // hears of the connection.
        if (session.remoteService != null) {
            try {
                SessionClient client = session.client;
                if (client != null) {
                    client.onConnected();
                }
                BinderProxyBase service = (RemoteServiceProxy) session.remoteService;
                Parcel parcel = service.obtainParcel();
                // The value is not used.
                int unused = com.google.android.gms.internal.cast.B_2.a;
                // The request carries a single int 0 and is sent as transaction 1. A
                // RemoteException from the client or the transaction is logged and not rethrown,
                // so the channel event below still fires.
                parcel.writeInt(0);
                service.transact(parcel, 1);
            } catch (RemoteException e) {
                CastSession.logger.logException(e, "Unable to call %s on %s.", "onConnected", CastDevice2.class.getSimpleName());
            }
            // The channel event is reported only when the session has a cast channel.
            G1_2 castChannel = session.castChannel;
            if (castChannel != null) {
                IntPair request = new IntPair(3, 8);
                com.google.android.gms.internal.cast.C_2 event = new com.google.android.gms.internal.cast.C_2(request);
                EventReporter.report(castChannel.t, event);
            }
        }
    }
}
