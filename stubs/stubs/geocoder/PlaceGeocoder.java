package stubs.geocoder;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's geocoding service (android.location.Geocoder), which Robolectric does not
 * answer forward lookups for: a shadow, registered for every run in robolectric.properties, that knows a
 * few places by name (latitude, longitude). A name lookup (the delivery map's address search) finds the
 * places whose name holds the query; a position lookup finds the known places within a kilometre of it,
 * nearest first.
 */
@Implements(Geocoder.class)
public class PlaceGeocoder {
    static final Map<String, double[]> PLACES = Map.of(
            "Siam Paragon", new double[] {13.7462, 100.5347},
            "Central World", new double[] {13.7466, 100.5393},
            "Lumphini Park", new double[] {13.7314, 100.5414});
    static final float NEAR_METRES = 1000f;

    @Implementation
    protected List<Address> getFromLocationName(String name, int maxResults) {
        List<Address> found = new ArrayList<>();
        PLACES.forEach((place, at) -> {
            if (found.size() < maxResults && place.toLowerCase().contains(name.trim().toLowerCase())) {
                found.add(address(place, at));
            }
        });
        return found;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        List<Address> found = new ArrayList<>();
        PLACES.forEach((place, at) -> {
            if (metres(latitude, longitude, at) <= NEAR_METRES) {
                found.add(address(place, at));
            }
        });
        found.sort(Comparator.comparingDouble(a -> metres(latitude, longitude, new double[] {a.getLatitude(), a.getLongitude()})));
        return found.size() > maxResults ? new ArrayList<>(found.subList(0, maxResults)) : found;
    }

    private static float metres(double latitude, double longitude, double[] at) {
        float[] result = new float[1];
        Location.distanceBetween(latitude, longitude, at[0], at[1], result);
        return result[0];
    }

    private static Address address(String place, double[] at) {
        Address address = new Address(Locale.getDefault());
        address.setFeatureName(place);
        address.setAddressLine(0, place + ", Pathum Wan, Bangkok");
        address.setLatitude(at[0]);
        address.setLongitude(at[1]);
        return address;
    }
}
