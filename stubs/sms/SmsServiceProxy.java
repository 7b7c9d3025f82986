// Stand-in for the ISmsRetrieverApiService binder proxy.
package sms;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** The SMS service binder proxy. */
public final class SmsServiceProxy {
    public final IBinder remote;

    public SmsServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    public void transact(Parcel data, int code) throws RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }
}
