// Stand-in for the safe_device Flutter plugin's location assistant: builds the location request, client and
// callback; each update goes to the listener as a mock-location report or as new coordinates.
package safedevice;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

public final class LocationAssistant {
  public final Context context;
  public final LocationRequest locationRequest;
  public final LocationCallback locationCallback;
  public final FusedLocationProviderClient locationClient;

  public LocationAssistant(Context context, final LocationAssistantListener listener) {
    this.context = context;
    locationRequest = LocationRequest.create().setInterval(5000L);
    locationClient = new FusedLocationProviderClient(context);
    locationCallback = new LocationCallback() {
      @Override
      public void onLocationResult(LocationResult result) {
        Location location = result.getLastLocation();
        if (location == null) {
          return;
        }
        boolean mock = Build.VERSION.SDK_INT >= 31 ? location.isMock() : location.isFromMockProvider();
        if (mock) {
          listener.onMockLocationsDetected();
        } else {
          listener.onNewLocationAvailable(location.getLatitude(), location.getLongitude());
        }
      }
    };
  }
}
