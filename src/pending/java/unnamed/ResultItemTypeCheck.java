/*
 * Two shared three-argument predicates over LocationRowBase items. Each receives the item, its
 * position and the list, and returns true only when the item is a LocationRow. Kinds 0 and 1 run
 * identical code, and any other kind throws NullPointerException.
 */
package unnamed;

import app.location.disambiguation.LocationRowBase;

import java.util.List;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class ResultItemTypeCheck extends Lambda implements Function3 {
    public static final ResultItemTypeCheck ZERO = new ResultItemTypeCheck(0);
    public static final ResultItemTypeCheck ONE = new ResultItemTypeCheck(1);

    @Override
    public final Object invoke(Object item, Object position, Object list) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            // The position and list are cast but unused, so a wrong type in either throws
            // ClassCastException even though it cannot change the answer.
            LocationRowBase locationRowBase = (LocationRowBase) item;
            ((Number) position).intValue();
            List<? extends LocationRowBase> list2 = (List) list;
            h1.o.c.k.e(locationRowBase, "item");
            h1.o.c.k.e(list2, "<anonymous parameter 2>");
            if (locationRowBase instanceof LocationRowBase.LocationRow) {
                return true;
            }
            return false;
        }
        LocationRowBase item2 = (LocationRowBase) item;
        ((Number) position).intValue();
        List<? extends LocationRowBase> list3 = (List) list;
        h1.o.c.k.e(item2, "item");
        h1.o.c.k.e(list3, "<anonymous parameter 2>");
        // A LocationRow gives true, and any other LocationRowBase subtype gives false.
        if (item2 instanceof LocationRowBase.LocationRow) {
            return true;
        }
        return false;
    }
    public final int kind;

    public ResultItemTypeCheck(int kind) {
        super(3);
        this.kind = kind;
    }
}
