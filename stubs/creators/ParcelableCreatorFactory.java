// Stands for the Play services SafeParcelable creators (R8-merged, chosen by kind) of the sign-in result
// parcels: 3 IntentResult (auth account result), 4 ListResult, 5 CompositeResult (sign-in response).
// They read the fields back with the served SafeParcelReader, by the ids the writers use.
package creators;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import app.result.CompositeResult;
import app.result.IntentResult;
import app.result.ListResult;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import credentials.CredentialInfo;

import java.util.ArrayList;

/**
 * One creator stands for three Play services creators and uses kind to choose which field ids to
 * read and which result to build; any kind other than 3 or 4 is read and built as the sign-in
 * response, whereas each public creator makes only its own type.
 */
public final class ParcelableCreatorFactory implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int versionCode = 0;
        int statusCode = 0;
        Intent intent = null;
        ConnectionResult resolution = null;
        CredentialInfo credential = null;
        ArrayList<String> ids = null;
        String name = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            int id = SafeParcelReader.getFieldId(header);
            if (kind == 4) {
                if (id == 1) {
                    ids = SafeParcelReader.createStringList(in, header);
                } else if (id == 2) {
                    name = SafeParcelReader.createString(in, header);
                } else {
                    SafeParcelReader.skipUnknownField(in, header);
                }
            } else if (id == 1) {
                versionCode = SafeParcelReader.readInt(in, header);
            } else if (kind == 3 && id == 2) {
                statusCode = SafeParcelReader.readInt(in, header);
            } else if (kind == 3 && id == 3) {
                intent = SafeParcelReader.createParcelable(in, header, Intent.CREATOR);
            } else if (kind != 3 && id == 2) {
                resolution = SafeParcelReader.createParcelable(in, header, ConnectionResult.CREATOR);
            } else if (kind != 3 && id == 3) {
                credential = SafeParcelReader.createParcelable(in, header, CredentialInfo.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        switch (kind) {
            case 3:
                return new IntentResult(versionCode, statusCode, intent);
            case 4:
                return new ListResult(name, ids);
            default:
                return new CompositeResult(versionCode, resolution, credential);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 3:
                return new IntentResult[size];
            case 4:
                return new ListResult[size];
            default:
                return new CompositeResult[size];
        }
    }
}
