package app.result;

import creators.ParcelableCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.t1;

import results.ConditionAttribute;

import parcels.BaseParcelable;

import java.util.ArrayList;

public final class ListResult extends BaseParcelable implements ConditionAttribute {
    public static final Parcelable.Creator<ListResult> CREATOR = new ParcelableCreatorFactory(4);
    public final ArrayList ids;
    public final String name;

    /**
     * Arguments come name first, then ids, which is the reverse of the parcel field order.
     */
    public ListResult(String str, ArrayList arrayList) {
        this.ids = arrayList;
        this.name = str;
    }

    @Override
    public final Status getResultStatus() {
        // Success depends only on name being non-null; an empty or null ids list does not affect
        // it.
        if (this.name != null) {
            return Status.y;
        }
        return Status.C;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = t1.B0(dest, 20293);
        // ids go under field id 1 and name under field id 2.
        t1.y0(dest, 1, this.ids);
        t1.x0(dest, 2, this.name, false);
        t1.D0(dest, headerStart);
    }
}
