// Stand-in for the auth-api-phone status callback stub.
package sms;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import tasks.CompletionSource;

/** The binder the SMS service answers on; completes the task with the status code. */
public final class SmsCallback extends Binder implements IInterface {
    public final CompletionSource completion;

    public SmsCallback(int kind, CompletionSource completion) {
        this.completion = completion;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
