/*
 * A Function0 that returns a fixed error text for toggling the always option in a state where that
 * should be impossible. Kinds 0 to 3 map to WIZARD, DATE_TIME_SCREEN, NULL_BUILDER and
 * NOT_SCHEDULABLE. Any other kind throws NullPointerException through throw null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleAlwaysErrorMessage extends Lambda<Object> implements Function0<Object> {
    public static final ToggleAlwaysErrorMessage WIZARD = new ToggleAlwaysErrorMessage(0);
    public static final ToggleAlwaysErrorMessage DATE_TIME_SCREEN = new ToggleAlwaysErrorMessage(1);
    public static final ToggleAlwaysErrorMessage NULL_BUILDER = new ToggleAlwaysErrorMessage(2);
    public static final ToggleAlwaysErrorMessage NOT_SCHEDULABLE = new ToggleAlwaysErrorMessage(3);

    @Override
    public final Object invoke() {
        // Kind 3 returns the innermost message, about a builder that isn't schedulable, and kind 0
        // returns the outermost one.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        throw null;
                    }
                    return "We shouldn't be able to toggle always if the recipe builder isn't schedulable!";
                }
                return "We shouldn't be able to toggle always if the recipe builder is null!";
            }
            return "We shouldn't be able to toggle always if we aren't on the date time selection screen!";
        }
        return "We shouldn't be able to toggle always if we not in the wizard!";
    }
    public final int kind;

    public ToggleAlwaysErrorMessage(int kind) {
        super(0);
        this.kind = kind;
    }
}
