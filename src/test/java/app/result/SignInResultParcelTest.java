/*
 * Writes each sign-in result type to a Parcel and reads it back with its CREATOR, then checks that
 * version codes, nested results and intents come through. The status of each result is derived
 * from its fields: a code of 0 means success and 16 means canceled for IntentResult, and a
 * non-null name means success for ListResult.
 */
package app.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import credentials.CredentialInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInResultParcelTest {

    /**
     * The position is reset to 0 so the creator reads from the start of what was written. recycle
     * runs in finally, so the parcel is returned to the pool even if reading throws.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void signInResponseAndAccountResultSurviveTheParcel() {
        // Nested parcelables, a ConnectionResult and a CredentialInfo holding its own
        // ConnectionResult, keep their codes through the round trip.
        CompositeResult response = roundTrip(new CompositeResult(1, new ConnectionResult(4), new CredentialInfo(2, new ConnectionResult(0))), CompositeResult.CREATOR);
        assertEquals(1, response.versionCode);
        assertEquals(4, response.resolution.getErrorCode());
        assertEquals(2, response.credential.versionCode);
        assertEquals(0, response.credential.connectionResult.getErrorCode());

        IntentResult result = roundTrip(new IntentResult(2, 0, new Intent("sign.in")), IntentResult.CREATOR);
        assertEquals(2, result.versionCode);
        assertEquals("sign.in", result.data.getAction());
        assertSame(Status.RESULT_SUCCESS, result.getStatus());
        // A null intent survives the parcel as null, and code 16 gives the canceled status.
        IntentResult canceled = roundTrip(new IntentResult(2, 16, null), IntentResult.CREATOR);
        assertNull(canceled.data);
        assertSame(Status.RESULT_CANCELED, canceled.getStatus());
    }

    @Test
    public void listResultSucceedsOnlyWithAName() {
        ListResult named = roundTrip(new ListResult("token", new ArrayList<>(Arrays.asList("a", "b"))), ListResult.CREATOR);
        assertEquals("token", named.name);
        assertEquals(Arrays.asList("a", "b"), named.ids);
        assertSame(Status.RESULT_SUCCESS, named.getStatus());
        // Status does not depend on the parcel: without a name the result is canceled even when
        // ids are present.
        assertSame(Status.RESULT_CANCELED, new ListResult(null, new ArrayList<>(Arrays.asList("a"))).getStatus());
    }
}
