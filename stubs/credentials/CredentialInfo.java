// Plain stand-in for the Play services sign-in ResolveAccountResponse (a SafeParcelable carried in the sign-in
// response): a version code and the connection result of the account resolution.
package credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Only a version code and a connection result are kept, while the public response also carries an
 * account accessor and two flags; this creator would skip those as unknown fields.
 */
public final class CredentialInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialInfo> CREATOR = new Parcelable.Creator<CredentialInfo>() {
        @Override
        public CredentialInfo createFromParcel(Parcel in) {
            int end = SafeParcelReader.validateObjectHeader(in);
            int versionCode = 0;
            ConnectionResult result = null;
            while (in.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(in);
                int id = SafeParcelReader.getFieldId(header);
                if (id == 1) {
                    versionCode = SafeParcelReader.readInt(in, header);
                } else if (id == 2) {
                    result = SafeParcelReader.createParcelable(in, header, ConnectionResult.CREATOR);
                } else {
                    SafeParcelReader.skipUnknownField(in, header);
                }
            }
            SafeParcelReader.ensureAtEnd(in, end);
            return new CredentialInfo(versionCode, result);
        }

        @Override
        public CredentialInfo[] newArray(int size) {
            return new CredentialInfo[size];
        }
    };

    public final int versionCode;
    public final ConnectionResult connectionResult;

    public CredentialInfo(int versionCode, ConnectionResult connectionResult) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, versionCode);
        SafeParcelWriter.writeParcelable(dest, 2, connectionResult, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
