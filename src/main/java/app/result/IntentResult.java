package app.result;

import creators.ParcelableCreatorFactory;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.t1;

import results.ConditionAttribute;

import parcels.BaseParcelable;

/**
 * Parcelable result holding an optional Intent plus a status code and a version code.
 */
public final class IntentResult extends BaseParcelable implements ConditionAttribute {
    public static final Parcelable.Creator<IntentResult> CREATOR = new ParcelableCreatorFactory(3);
    public final Intent data;
    public final int statusCode;
    public final int versionCode;

    public IntentResult(int versionCode, int statusCode, Intent intent) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.data = intent;
    }

    @Override
    public final Status getResultStatus() {
        // Only status code 0 maps to Status.y; every other code, including negatives, maps to
        // Status.C.
        if (this.statusCode == 0) {
            return Status.y;
        }
        return Status.C;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = t1.B0(dest, 20293);
        // Fields are written under ids 1, 2 and 3; the ids and their types must stay in step with
        // what CREATOR reads.
        t1.E0(dest, 1, 4);
        dest.writeInt(this.versionCode);
        t1.E0(dest, 2, 4);
        dest.writeInt(this.statusCode);
        t1.w0(dest, 3, this.data, flags, false);
        t1.D0(dest, headerStart);
    }
}
