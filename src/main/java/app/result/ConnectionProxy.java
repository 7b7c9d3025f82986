/*
 * A binder proxy that passes its binder, descriptor and code unchanged to BinderProxyBase.
 */
package app.result;

import binder.BinderProxyBase;

import android.os.IBinder;

public final class ConnectionProxy extends BinderProxyBase {
    public ConnectionProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
