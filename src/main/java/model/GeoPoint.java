package model;

/** A location attribute value: a geo.GeoLocation under the name the plugin's parser gives it. */
public final class GeoPoint extends geo.GeoLocation {
    public GeoPoint(double latitude, double longitude) {
        super(latitude, longitude);
    }

    @Override
    public String toString() {
        return "GeoLocation(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
