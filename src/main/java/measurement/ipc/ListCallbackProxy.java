/*
 * Calling-side Binder stub for ListCallback that sends the received list to the remote object in a
 * single request.
 */
package measurement.ipc;

import binder.BinderProxyBase;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class ListCallbackProxy extends BinderProxyBase implements ListCallback {
    public ListCallbackProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final void onDataReceived(List data) throws RemoteException {
        Parcel parcel = obtainRequest();
        // writeTypedList writes each element as a Parcelable, so every item must be Parcelable; a
        // null list is written as a null marker.
        parcel.writeTypedList(data);
        transactRequest(parcel);
    }
}
