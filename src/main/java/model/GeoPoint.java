package model;

/** A location attribute value. */
public final class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "GeoLocation(latitude=" + latitude + ", longitude=" + longitude + ")";
    }
}
