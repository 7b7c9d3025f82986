package app.result;

import creators.ParcelableCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.t1;

import resolution.ResolutionInfo;
import credentials.CredentialInfo;

import parcels.BaseParcelable;

/**
 * Parcelable that pairs resolution and credential details with a version code.
 */
public final class CompositeResult extends BaseParcelable {
   public static final Parcelable.Creator<CompositeResult> CREATOR = new ParcelableCreatorFactory(5);
   public final CredentialInfo credential;
   public final ResolutionInfo resolution;
   public final int versionCode;

   public CompositeResult(int versionCode, ResolutionInfo resolution, CredentialInfo credential) {
      this.versionCode = versionCode;
      this.resolution = resolution;
      this.credential = credential;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      int headerStart = t1.B0(dest, 20293);
      // Field ids 1, 2 and 3 carry versionCode, resolution and credential; readers built by
      // CREATOR depend on these ids.
      t1.E0(dest, 1, 4);
      dest.writeInt(this.versionCode);
      t1.w0(dest, 2, this.resolution, flags, false);
      t1.w0(dest, 3, this.credential, flags, false);
      t1.D0(dest, headerStart);
   }
}
