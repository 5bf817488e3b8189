// Stand-in for the platform's android.location.Geocoder (a Robolectric shadow, on for every run through
// robolectric.properties): it knows the places in the file named by -Dparent.places (name|address|latitude|longitude).
package android.location;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Geocoder.class)
public class KnownPlacesGeocoder {
    public static final String PLACES_PROPERTY = "parent.places";

    /** The known places whose name or address holds the name searched for (any case). */
    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        String part = locationName.toLowerCase(Locale.ROOT);
        return places().filter(place -> Stream.of(place.getFeatureName(), place.getAddressLine(0))
                .anyMatch(text -> text.toLowerCase(Locale.ROOT).contains(part))).limit(maxResults).collect(Collectors.toList());
    }

    /** The known places within 1 km of the point, nearest first. */
    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return places().filter(place -> distance(place, latitude, longitude) <= 1000f)
                .sorted(Comparator.comparingDouble(place -> distance(place, latitude, longitude))).limit(maxResults).collect(Collectors.toList());
    }

    private static float distance(Address place, double latitude, double longitude) {
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude, place.getLatitude(), place.getLongitude(), results);
        return results[0];
    }

    /** Read on each call, so a run may name its places at any time; no setting or no readable file: no places. */
    private static Stream<Address> places() {
        List<String> lines;
        try {
            lines = Files.readAllLines(Paths.get(System.getProperty(PLACES_PROPERTY, "")));
        } catch (IOException | RuntimeException e) {
            return Stream.empty();
        }
        return lines.stream().map(line -> line.split("\\|")).filter(fields -> fields.length == 4).map(fields -> {
            Address place = new Address(Locale.getDefault());
            place.setFeatureName(fields[0]);
            place.setAddressLine(0, fields[1]);
            place.setLatitude(Double.parseDouble(fields[2]));
            place.setLongitude(Double.parseDouble(fields[3]));
            return place;
        });
    }
}
