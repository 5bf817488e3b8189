/*
 * d() returns a fixed message text for a failed condition on toggling a motion, chosen by index.
 * Index 0 is for not being in the wizard, 1 for a wrong screen, 2 for a null recipe builder, and 3
 * for a recipe builder that isn't the motion builder.
 */
package unnamed;

public final class MotionToggleMessage extends h1.o.c.l<Object> implements h1.o.b.a<Object> {
    public static final MotionToggleMessage instance0 = new MotionToggleMessage(0);
    public static final MotionToggleMessage instance1 = new MotionToggleMessage(1);
    public static final MotionToggleMessage instance2 = new MotionToggleMessage(2);
    public static final MotionToggleMessage instance3 = new MotionToggleMessage(3);
    public final int i;

    public MotionToggleMessage(int i) {
        super(0);
        this.i = i;
    }

    @Override // h1.o.b.a
    public final Object d() {
        int i = this.i;
        if (i != 0) {
            if (i == 1) {
                return "We shouldn't be able to toggle a motion if we aren't on the motion selection screen!";
            }
            if (i == 2) {
                return "We shouldn't be able to toggle a motion if the recipe builder is null!";
            }
            if (i == 3) {
                return "We shouldn't be able to toggle a motion if the recipe builder isn't the motion builder!";
            }
            // Indexes outside 0 to 3 raise a NullPointerException through throw null.
            throw null;
        }
        return "We shouldn't be able to toggle a motion if we not in the wizard!";
    }
}
