/*
 * k checks the RowType that getValue2() returns on a RuleRow. Indexes 0 and 1 accept only
 * ADD_WEBSITE rows, and indexes 2 and 3 accept only WEBSITE rows. Index 3 starts from z, which is
 * false and gets set on a match; the others start from z2, which is true and gets cleared on a
 * mismatch. Both styles give the same answer. Position and payloads are cast and checked but do
 * not affect the result.
 */
package unnamed;

import app.ui.adapter.delegate.AdapterItem;
import app.ui.child.rules.RuleRow;

import java.util.List;

public final class WebsiteItemFilter extends h1.o.c.l implements h1.o.b.q {
    public static final WebsiteItemFilter instance0 = new WebsiteItemFilter(0);
    public static final WebsiteItemFilter instance1 = new WebsiteItemFilter(1);
    public static final WebsiteItemFilter instance2 = new WebsiteItemFilter(2);
    public static final WebsiteItemFilter instance3 = new WebsiteItemFilter(3);
    public final int i;

    public WebsiteItemFilter(int i) {
        super(3);
        this.i = i;
    }

    @Override // h1.o.b.q
    public final Object k(Object item, Object position, Object payloads) {
        int i = this.i;
        // Index 3 reads only z, while indexes 0 to 2 read only z2.
        boolean z = false;
        boolean z2 = true;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        AdapterItem adapterItem = (RuleRow) item;
                        ((Number) position).intValue();
                        List list = (List) payloads;
                        h1.o.c.k.e(adapterItem, "item");
                        h1.o.c.k.e(list, "<anonymous parameter 2>");
                        Object value2 = adapterItem.getValue2();
                        RuleRow.RowType rowType = RuleRow.RowType.WEBSITE;
                        // Index 3 gives true for a WEBSITE row and false for an ADD_WEBSITE row.
                        if (value2 == rowType) {
                            z = true;
                        }
                        return Boolean.valueOf(z);
                    }
                    // Any index outside 0 to 3 raises a NullPointerException via throw null.
                    throw null;
                }
                AdapterItem adapterItem2 = (RuleRow) item;
                ((Number) position).intValue();
                List list2 = (List) payloads;
                h1.o.c.k.e(adapterItem2, "item");
                h1.o.c.k.e(list2, "<anonymous parameter 2>");
                // Index 2 gives the same answers as index 3 through the inverted test.
                if (adapterItem2.getValue2() != RuleRow.RowType.WEBSITE) {
                    z2 = false;
                }
                return Boolean.valueOf(z2);
            }
            AdapterItem adapterItem3 = (RuleRow) item;
            ((Number) position).intValue();
            List list3 = (List) payloads;
            h1.o.c.k.e(adapterItem3, "item");
            h1.o.c.k.e(list3, "<anonymous parameter 2>");
            // Index 1 gives true only for ADD_WEBSITE, so no row passes both this instance and
            // instance2 or instance3.
            if (adapterItem3.getValue2() != RuleRow.RowType.ADD_WEBSITE) {
                z2 = false;
            }
            return Boolean.valueOf(z2);
        }
        AdapterItem adapterItem4 = (RuleRow) item;
        ((Number) position).intValue();
        List list4 = (List) payloads;
        h1.o.c.k.e(adapterItem4, "item");
        h1.o.c.k.e(list4, "<anonymous parameter 2>");
        // Index 0 behaves exactly like index 1.
        if (adapterItem4.getValue2() != RuleRow.RowType.ADD_WEBSITE) {
            z2 = false;
        }
        return Boolean.valueOf(z2);
    }
}
