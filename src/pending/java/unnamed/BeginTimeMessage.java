/*
 * d() returns a fixed message text for a failed condition on setting a begin time, chosen by
 * index. Index 0 is for not being in the wizard, 1 for not being on the date time screen, 2 for a
 * null recipe builder, and 3 for a recipe builder that isn't schedulable.
 */
package unnamed;

public final class BeginTimeMessage extends h1.o.c.l<Object> implements h1.o.b.a<Object> {
    public static final BeginTimeMessage instance0 = new BeginTimeMessage(0);
    public static final BeginTimeMessage instance1 = new BeginTimeMessage(1);
    public static final BeginTimeMessage instance2 = new BeginTimeMessage(2);
    public static final BeginTimeMessage instance3 = new BeginTimeMessage(3);
    public final int i;

    public BeginTimeMessage(int i) {
        super(0);
        this.i = i;
    }

    @Override // h1.o.b.a
    public final Object d() {
        int i = this.i;
        if (i != 0) {
            if (i == 1) {
                return "We shouldn't be able to set a begin time if we aren't on the date time selection screen!";
            }
            if (i == 2) {
                return "We shouldn't be able to set a begin time if the recipe builder is null!";
            }
            if (i == 3) {
                return "We shouldn't be able to set a begin time if the recipe builder isn't schedulable!";
            }
            // Indexes outside 0 to 3 raise a NullPointerException through throw null.
            throw null;
        }
        return "We shouldn't be able to set a begin time if we not in the wizard!";
    }
}
