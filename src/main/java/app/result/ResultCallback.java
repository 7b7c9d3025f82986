/*
 * A binder interface with one callback that delivers a CompositeResult.
 */
package app.result;

import android.os.IInterface;

public interface ResultCallback extends IInterface {
    void sendResult(CompositeResult result);
}
