// Stand-in for Play services' com.google.android.gms.location.FusedLocationProviderClient: hands location updates
// on from the platform's LocationManager (every enabled provider) to a LocationCallback.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
  private final LocationManager locationManager;
  private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

  public FusedLocationProviderClient(Context context) {
    locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
  }

  @SuppressLint("MissingPermission")
  public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
    LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
    listeners.put(callback, listener);
    // Play services fuses its sources into one stream. Here, instead, each provider enabled at the
    // time of the call gets the listener, so each provider's fixes reach the callback separately.
    for (String provider : locationManager.getProviders(true)) {
      locationManager.requestLocationUpdates(provider, request.intervalMillis, request.minUpdateDistanceMeters, listener, looper);
    }
  }

  public void removeLocationUpdates(LocationCallback callback) {
    LocationListener listener = listeners.remove(callback);
    if (listener != null) {
      locationManager.removeUpdates(listener);
    }
  }
}
