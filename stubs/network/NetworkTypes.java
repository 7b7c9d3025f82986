// Stands for connectivity_plus Connectivity.getCapabilitiesFromNetwork: the network types a connection offers.
package network;

import android.net.NetworkCapabilities;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives "none" for null capabilities or no internet capability; otherwise one name per matching
 * transport, or "other" when none match.
 */
public final class NetworkTypes {
    private NetworkTypes() {
    }

    public static List<String> fromCapabilities(NetworkCapabilities capabilities) {
        List<String> types = new ArrayList<>();
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            types.add("none");
            return types;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
            types.add("wifi");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            types.add("ethernet");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
            types.add("vpn");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            types.add("mobile");
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
            types.add("bluetooth");
        }
        if (types.isEmpty()) {
            types.add("other");
        }
        return types;
    }
}
