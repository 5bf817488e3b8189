/*
 * k reports whether a LocationListItem row's getValue2() is LocationListItem.RowType.LOCATION. It
 * starts the flag at true and clears it when the type differs. Indexes 0 and 1 run the same check.
 * Position and payloads are cast and checked but do not change the answer.
 */
package unnamed;

import app.ui.adapter.delegate.AdapterItem;
import app.ui.child.rules.LocationListItem;

import java.util.List;

public final class LocationItemFilter extends h1.o.c.l implements h1.o.b.q {
    public static final LocationItemFilter instance0 = new LocationItemFilter(0);
    public static final LocationItemFilter instance1 = new LocationItemFilter(1);
    public final int i;

    public LocationItemFilter(int i) {
        super(3);
        this.i = i;
    }

    @Override // h1.o.b.q
    public final Object k(Object item, Object position, Object payloads) {
        // z starts true, so the branches below can only switch it to false. A row of any other
        // type, or with a null type, yields false.
        boolean z = true;
        if (this.i != 0) {
            if (this.i != 1) {
                // Any index other than 0 or 1 raises a NullPointerException through throw null.
                throw null;
            }
            AdapterItem adapterItem = (LocationListItem) item;
            ((Number) position).intValue();
            List list = (List) payloads;
            h1.o.c.k.e(adapterItem, "item");
            h1.o.c.k.e(list, "<anonymous parameter 2>");
            if (adapterItem.getValue2() != LocationListItem.RowType.LOCATION) {
                z = false;
            }
            return Boolean.valueOf(z);
        }
        AdapterItem adapterItem2 = (LocationListItem) item;
        ((Number) position).intValue();
        List list2 = (List) payloads;
        h1.o.c.k.e(adapterItem2, "item");
        h1.o.c.k.e(list2, "<anonymous parameter 2>");
        if (adapterItem2.getValue2() != LocationListItem.RowType.LOCATION) {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
