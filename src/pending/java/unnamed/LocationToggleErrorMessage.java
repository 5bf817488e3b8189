/*
 * A Function0 that returns a fixed error text for toggling a location in a state where that should
 * be impossible. Kinds 0 to 3 map to WIZARD, LOCATION_SCREEN, NULL_BUILDER and
 * NOT_LOCATION_BUILDER. Any other kind throws NullPointerException through throw null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationToggleErrorMessage extends Lambda<Object> implements Function0<Object> {
    public static final LocationToggleErrorMessage WIZARD = new LocationToggleErrorMessage(0);
    public static final LocationToggleErrorMessage LOCATION_SCREEN = new LocationToggleErrorMessage(1);
    public static final LocationToggleErrorMessage NULL_BUILDER = new LocationToggleErrorMessage(2);
    public static final LocationToggleErrorMessage NOT_LOCATION_BUILDER = new LocationToggleErrorMessage(3);

    @Override
    public final Object invoke() {
        // Each failed comparison moves one level deeper. Kind 3 therefore returns the innermost
        // message, about a builder that exists but isn't the location builder.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        throw null;
                    }
                    return "We shouldn't be able to toggle a location if the recipe builder isn't the location builder!";
                }
                return "We shouldn't be able to toggle a location if the recipe builder is null!";
            }
            return "We shouldn't be able to toggle a location if we aren't on the location selection screen!";
        }
        return "We shouldn't be able to toggle a location if we not in the wizard!";
    }
    public final int kind;

    public LocationToggleErrorMessage(int kind) {
        super(0);
        this.kind = kind;
    }
}
