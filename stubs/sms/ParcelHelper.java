// Stand-in for the auth-api-phone Parcel helper.
package sms;

/** Parcel helper of the SMS service. */
public final class ParcelHelper {
    public static final int marker = 0;

    private ParcelHelper() {
    }
}
