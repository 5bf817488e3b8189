/*
 * Decides whether an adapter row, passed in as a ListRow2, is an app row. k casts the item, casts
 * the position to Number and the payloads to List without using either value, and passes item and
 * list through h1.o.c.k.e. It returns true only when getValue2() is ListRow2.RowType.APP. The two
 * shared instances, index 0 and index 1, run identical checks.
 */
package unnamed;

import app.ui.adapter.delegate.AdapterItem;
import app.ui.applock.ListRow2;

import java.util.List;

public final class AppItemFilter extends h1.o.c.l implements h1.o.b.q {
    public static final AppItemFilter instance0 = new AppItemFilter(0);
    public static final AppItemFilter instance1 = new AppItemFilter(1);
    public final int i;

    public AppItemFilter(int i) {
        super(3);
        this.i = i;
    }

    /**
     * The cast of item to ListRow2 throws ClassCastException for any other row class, so this
     * filter suits only lists of ListRow2 items.
     */
    @Override // h1.o.b.q
    public final Object k(Object item, Object position, Object payloads) {
        int i = this.i;
        boolean z = false;
        if (i != 0) {
            if (i == 1) {
                AdapterItem adapterItem = (ListRow2) item;
                ((Number) position).intValue();
                List list = (List) payloads;
                h1.o.c.k.e(adapterItem, "item");
                h1.o.c.k.e(list, "<anonymous parameter 2>");
                if (adapterItem.getValue2() == ListRow2.RowType.APP) {
                    z = true;
                }
                return z;
            }
            // Any index other than 0 or 1 ends here, where throw null raises a
            // NullPointerException.
            throw null;
        }
        AdapterItem adapterItem2 = (ListRow2) item;
        ((Number) position).intValue();
        List list2 = (List) payloads;
        h1.o.c.k.e(adapterItem2, "item");
        h1.o.c.k.e(list2, "<anonymous parameter 2>");
        if (adapterItem2.getValue2() == ListRow2.RowType.APP) {
            z = true;
        }
        return z;
    }
}
