/*
 * d() returns a fixed message text for a failed condition on tapping next in package selection,
 * chosen by index. Index 0 is for not being in the wizard, 1 for not being on the package
 * selection screen, 2 for a null recipe builder, and 3 for no package selected.
 */
package unnamed;

public final class PackageNextMessage extends h1.o.c.l<Object> implements h1.o.b.a<Object> {
    public static final PackageNextMessage instance0 = new PackageNextMessage(0);
    public static final PackageNextMessage instance1 = new PackageNextMessage(1);
    public static final PackageNextMessage instance2 = new PackageNextMessage(2);
    public static final PackageNextMessage instance3 = new PackageNextMessage(3);
    public final int i;

    public PackageNextMessage(int i) {
        super(0);
        this.i = i;
    }

    @Override // h1.o.b.a
    public final Object d() {
        int i = this.i;
        if (i != 0) {
            if (i == 1) {
                return "We shouldn't be able to tap next on the package selection if we aren't on the package selection screen!";
            }
            if (i == 2) {
                return "We shouldn't be able to tap next on the package selection if the recipe builder is null!";
            }
            if (i == 3) {
                return "We shouldn't be able to tap next on the package selection if no package is selected!";
            }
            // Any index outside 0 to 3 raises a NullPointerException via throw null.
            throw null;
        }
        return "We shouldn't be able to tap next on the package selection if we not in the wizard!";
    }
}
