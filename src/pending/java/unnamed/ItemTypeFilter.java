/*
 * Classifies ListRow2 adapter rows by the RowType that getValue2() returns. k answers true when
 * that type matches the one picked by the instance index. Indexes 0 and 1 test for SET_DURATION,
 * and indexes 2 and 3 test for APP, so the four shared instances form two pairs that behave alike.
 * Position and payloads are cast and checked but never change the result, and the type is compared
 * by identity.
 */
package unnamed;

import app.ui.adapter.delegate.AdapterItem;
import app.ui.applock.ListRow2;

import java.util.List;

public final class ItemTypeFilter extends h1.o.c.l implements h1.o.b.q {
    public static final ItemTypeFilter instance0 = new ItemTypeFilter(0);
    public static final ItemTypeFilter instance1 = new ItemTypeFilter(1);
    public static final ItemTypeFilter instance2 = new ItemTypeFilter(2);
    public static final ItemTypeFilter instance3 = new ItemTypeFilter(3);
    public final int i;

    public ItemTypeFilter(int i) {
        super(3);
        this.i = i;
    }

    @Override // h1.o.b.q
    public final Object k(Object item, Object position, Object payloads) {
        int i = this.i;
        boolean z = false;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        // Index 3 gives true only for an APP row, so a SET_DURATION row gives
                        // false.
                        AdapterItem adapterItem = (ListRow2) item;
                        ((Number) position).intValue();
                        List list = (List) payloads;
                        h1.o.c.k.e(adapterItem, "item");
                        h1.o.c.k.e(list, "<anonymous parameter 2>");
                        if (adapterItem.getValue2() == ListRow2.RowType.APP) {
                            z = true;
                        }
                        return Boolean.valueOf(z);
                    }
                    // Only indexes 0 to 3 are handled; anything else raises a NullPointerException
                    // via throw null.
                    throw null;
                }
                AdapterItem adapterItem2 = (ListRow2) item;
                ((Number) position).intValue();
                List list2 = (List) payloads;
                h1.o.c.k.e(adapterItem2, "item");
                h1.o.c.k.e(list2, "<anonymous parameter 2>");
                Object value2 = adapterItem2.getValue2();
                ListRow2.RowType rowType = ListRow2.RowType.APP;
                // Index 2 repeats the APP test of index 3, so instance2 and instance3 answer alike
                // for every row.
                if (value2 == rowType) {
                    z = true;
                }
                return Boolean.valueOf(z);
            }
            AdapterItem adapterItem3 = (ListRow2) item;
            ((Number) position).intValue();
            List list3 = (List) payloads;
            h1.o.c.k.e(adapterItem3, "item");
            h1.o.c.k.e(list3, "<anonymous parameter 2>");
            Object value22 = adapterItem3.getValue2();
            ListRow2.RowType rowType2 = ListRow2.RowType.SET_DURATION;
            // Index 1 gives true for SET_DURATION and false for APP or any other type.
            if (value22 == rowType2) {
                z = true;
            }
            return Boolean.valueOf(z);
        }
        AdapterItem adapterItem4 = (ListRow2) item;
        ((Number) position).intValue();
        List list4 = (List) payloads;
        h1.o.c.k.e(adapterItem4, "item");
        h1.o.c.k.e(list4, "<anonymous parameter 2>");
        Object value23 = adapterItem4.getValue2();
        ListRow2.RowType rowType3 = ListRow2.RowType.SET_DURATION;
        // Index 0 matches index 1: true only when the row type is SET_DURATION.
        if (value23 == rowType3) {
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
