/*
 * d() returns a fixed message text for a failed condition on selecting apps, chosen by the index i
 * given at construction. Index 0 is for not being in the wizard, 1 for a wrong screen, 2 for a
 * null recipe builder, and 3 for package info that isn't custom packages.
 */
package unnamed;

public final class AppSelectionMessage extends h1.o.c.l<Object> implements h1.o.b.a<Object> {
    public static final AppSelectionMessage instance0 = new AppSelectionMessage(0);
    public static final AppSelectionMessage instance1 = new AppSelectionMessage(1);
    public static final AppSelectionMessage instance2 = new AppSelectionMessage(2);
    public static final AppSelectionMessage instance3 = new AppSelectionMessage(3);
    public final int i;

    public AppSelectionMessage(int i) {
        super(0);
        this.i = i;
    }

    @Override // h1.o.b.a
    public final Object d() {
        int i = this.i;
        if (i != 0) {
            if (i == 1) {
                return "We shouldn't be able to select apps if we aren't on the app selection screen!";
            }
            if (i == 2) {
                return "We shouldn't be able to select apps if the recipe builder is null!";
            }
            if (i == 3) {
                return "We shouldn't be able to select apps if the package info isn't custom packages!";
            }
            // An index outside 0 to 3 reaches throw null, which raises a NullPointerException
            // instead of returning a message.
            throw null;
        }
        return "We shouldn't be able to select apps if we not in the wizard!";
    }
}
