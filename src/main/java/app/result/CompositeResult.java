/*
 * A parcelable result that pairs a version code with a ConnectionResult and credential info. It is
 * written in SafeParcel form as field ids 1 to 3. CREATOR comes from ParcelableCreatorFactory,
 * built with the argument 5.
 */
package app.result;

import creators.ParcelableCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import com.google.android.gms.common.ConnectionResult;
import credentials.CredentialInfo;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class CompositeResult extends AbstractSafeParcelable {
   public static final Parcelable.Creator<CompositeResult> CREATOR = new ParcelableCreatorFactory(5);
   public final CredentialInfo credential;
   public final ConnectionResult resolution;
   public final int versionCode;

   public CompositeResult(int versionCode, ConnectionResult resolution, CredentialInfo credential) {
      this.versionCode = versionCode;
      this.resolution = resolution;
      this.credential = credential;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      // beginObjectHeader reserves a header that finishObjectHeader fills with the final length,
      // so every field must be written between the two calls.
      int headerStart = SafeParcelWriter.beginObjectHeader(dest);
      SafeParcelWriter.writeInt(dest, 1, this.versionCode);
      // With writeNull false, a null resolution or credential is left out of the parcel rather
      // than written as a null marker.
      SafeParcelWriter.writeParcelable(dest, 2, this.resolution, flags, false);
      SafeParcelWriter.writeParcelable(dest, 3, this.credential, flags, false);
      SafeParcelWriter.finishObjectHeader(dest, headerStart);
   }
}
