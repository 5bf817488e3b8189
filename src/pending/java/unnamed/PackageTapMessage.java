/*
 * d() returns one of three fixed message texts for a failed condition on tapping a package, chosen
 * by index. Index 0 is for not being in the wizard, 1 for a wrong screen, and 2 for a null recipe
 * builder.
 */
package unnamed;

public final class PackageTapMessage extends h1.o.c.l<Object> implements h1.o.b.a<Object> {
    public static final PackageTapMessage instance0 = new PackageTapMessage(0);
    public static final PackageTapMessage instance1 = new PackageTapMessage(1);
    public static final PackageTapMessage instance2 = new PackageTapMessage(2);
    public final int i;

    public PackageTapMessage(int i) {
        super(0);
        this.i = i;
    }

    @Override // h1.o.b.a
    public final Object d() {
        int i = this.i;
        if (i != 0) {
            if (i == 1) {
                return "We shouldn't be able to tap on a package if we aren't on the package selection screen!";
            }
            if (i == 2) {
                return "We shouldn't be able to tap on a package if the recipe builder is null!";
            }
            // Index 3 and above, or a negative index, raises a NullPointerException through throw
            // null.
            throw null;
        }
        return "We shouldn't be able to tap on a package if we not in the wizard!";
    }
}
