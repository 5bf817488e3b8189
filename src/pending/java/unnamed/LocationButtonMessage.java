/*
 * d() returns one of two fixed message texts chosen by index. Index 0 covers a location-button
 * click when the child device count is 0, and index 1 covers a click when the only entry doesn't
 * support locations.
 */
package unnamed;

public final class LocationButtonMessage extends h1.o.c.l<Object> implements h1.o.b.a<Object> {
    public static final LocationButtonMessage instance0 = new LocationButtonMessage(0);
    public static final LocationButtonMessage instance1 = new LocationButtonMessage(1);
    public final int i;

    public LocationButtonMessage(int i) {
        super(0);
        this.i = i;
    }

    @Override // h1.o.b.a
    public final Object d() {
        int i = this.i;
        if (i != 0) {
            if (i == 1) {
                return "Only entry doesn't support locations, but we clicked on the location button?";
            }
            // Other indexes raise a NullPointerException via throw null.
            throw null;
        }
        return "Total number of child devices was 0, but we clicked on the location button?";
    }
}
