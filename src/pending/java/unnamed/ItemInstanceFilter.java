/*
 * Tests the class of a ScheduleRow passed to k; position and payloads are cast and checked but do
 * not affect the answer. Index 1 accepts only AlwaysRow items, while index 0 accepts AlwaysRow or
 * TimeRow. A row accepted by instance1 is therefore also accepted by instance0.
 */
package unnamed;

import app.ui.child.rules.ScheduleRow;
import app.ui.child.rules.ScheduleRow.TimeRow;
import app.ui.child.rules.ScheduleRow.ToggleRow.AlwaysRow;

import java.util.List;

public final class ItemInstanceFilter extends h1.o.c.l implements h1.o.b.q {
    public static final ItemInstanceFilter instance0 = new ItemInstanceFilter(0);
    public static final ItemInstanceFilter instance1 = new ItemInstanceFilter(1);
    public final int i;

    public ItemInstanceFilter(int i) {
        super(3);
        this.i = i;
    }

    @Override // h1.o.b.q
    public final Object k(Object item, Object position, Object payloads) {
        if (this.i != 0) {
            if (this.i != 1) {
                // Only indexes 0 and 1 are handled; any other raises a NullPointerException via
                // throw null.
                throw null;
            }
            ScheduleRow scheduleRow = (ScheduleRow) item;
            ((Number) position).intValue();
            List list = (List) payloads;
            h1.o.c.k.e(scheduleRow, "item");
            h1.o.c.k.e(list, "<anonymous parameter 2>");
            return Boolean.valueOf(scheduleRow instanceof AlwaysRow);
        }
        ScheduleRow scheduleRow2 = (ScheduleRow) item;
        ((Number) position).intValue();
        List list2 = (List) payloads;
        h1.o.c.k.e(scheduleRow2, "item");
        h1.o.c.k.e(list2, "<anonymous parameter 2>");
        // Example: a TimeRow gives true here but false under index 1, and an AlwaysRow gives true
        // under both.
        return Boolean.valueOf((scheduleRow2 instanceof AlwaysRow) || (scheduleRow2 instanceof TimeRow));
    }
}
