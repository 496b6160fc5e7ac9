/*
 * Callback through which a list result is delivered over Binder.
 */
package measurement.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ListCallback extends IInterface {
    void onDataReceived(List result) throws RemoteException;
}
