// Plain stand-in for the Play services base binder proxy of the sign-in service: keeps the remote binder, the
// interface descriptor and the transaction code it was built with.
package binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int code;

    public BinderProxyBase(IBinder remote, String descriptor, int code) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.code = code;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
