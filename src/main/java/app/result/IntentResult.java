/*
 * A parcelable result carrying a version code, a status code and an optional Intent. Its status is
 * derived from the status code, and it is written in SafeParcel form as field ids 1 to 3. CREATOR
 * comes from ParcelableCreatorFactory, built with the argument 3.
 */
package app.result;

import creators.ParcelableCreatorFactory;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class IntentResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<IntentResult> CREATOR = new ParcelableCreatorFactory(3);
    public final Intent data;
    public final int statusCode;
    public final int versionCode;

    /**
     * The intent may be null; it is stored as given.
     */
    public IntentResult(int versionCode, int statusCode, Intent intent) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.data = intent;
    }

    @Override
    public final Status getStatus() {
        // Only status code 0 maps to RESULT_SUCCESS; every other code, including negatives, maps
        // to RESULT_CANCELED.
        if (this.statusCode == 0) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The field ids 1 to 3 written here are what a reader of the parcel must match, in the
        // same order as the constructor's parameters.
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, this.versionCode);
        SafeParcelWriter.writeInt(dest, 2, this.statusCode);
        // With writeNull false, a null Intent is left out rather than written as a null marker.
        SafeParcelWriter.writeParcelable(dest, 3, this.data, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
