/*
 * A parcelable result holding a list of ids and a name, where success depends only on the name. It
 * is written in SafeParcel form as field ids 1 and 2. CREATOR comes from ParcelableCreatorFactory,
 * built with the argument 4.
 */
package app.result;

import creators.ParcelableCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.api.Result;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;

public final class ListResult extends AbstractSafeParcelable implements Result {
    public static final Parcelable.Creator<ListResult> CREATOR = new ParcelableCreatorFactory(4);
    public final ArrayList ids;
    public final String name;

    /**
     * Takes the name first and the list second.
     */
    public ListResult(String str, ArrayList arrayList) {
        this.ids = arrayList;
        this.name = str;
    }

    @Override
    public final Status getStatus() {
        // The ids are not checked, so a null or empty list with a non-null name still gives
        // RESULT_SUCCESS.
        if (this.name != null) {
            return Status.RESULT_SUCCESS;
        }
        return Status.RESULT_CANCELED;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null list or a null name is left out of the parcel.
        SafeParcelWriter.writeStringList(dest, 1, this.ids, false);
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
