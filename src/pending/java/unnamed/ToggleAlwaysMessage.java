/*
 * d() returns a fixed message text for a failed condition on toggling always, chosen by index.
 * Index 0 is for not being in the wizard, 1 for not being on the date time screen, 2 for a null
 * recipe builder, and 3 for a recipe builder that isn't schedulable.
 */
package unnamed;

public final class ToggleAlwaysMessage extends h1.o.c.l<Object> implements h1.o.b.a<Object> {
    public static final ToggleAlwaysMessage instance0 = new ToggleAlwaysMessage(0);
    public static final ToggleAlwaysMessage instance1 = new ToggleAlwaysMessage(1);
    public static final ToggleAlwaysMessage instance2 = new ToggleAlwaysMessage(2);
    public static final ToggleAlwaysMessage instance3 = new ToggleAlwaysMessage(3);
    public final int i;

    public ToggleAlwaysMessage(int i) {
        super(0);
        this.i = i;
    }

    @Override // h1.o.b.a
    public final Object d() {
        int i = this.i;
        if (i != 0) {
            if (i == 1) {
                return "We shouldn't be able to toggle always if we aren't on the date time selection screen!";
            }
            if (i == 2) {
                return "We shouldn't be able to toggle always if the recipe builder is null!";
            }
            if (i == 3) {
                return "We shouldn't be able to toggle always if the recipe builder isn't schedulable!";
            }
            // Any index outside 0 to 3 raises a NullPointerException via throw null.
            throw null;
        }
        return "We shouldn't be able to toggle always if we not in the wizard!";
    }
}
