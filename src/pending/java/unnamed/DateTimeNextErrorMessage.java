/*
 * A Function0 that returns a fixed error text for pressing next on the date-time step in a state
 * where that should be impossible. Kinds 0 to 3 map to WIZARD, DATE_TIME_SCREEN, NULL_BUILDER and
 * NOT_SCHEDULABLE, each yielding its own message. Any other kind throws NullPointerException
 * through throw null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateTimeNextErrorMessage extends Lambda<Object> implements Function0<Object> {
    public static final DateTimeNextErrorMessage WIZARD = new DateTimeNextErrorMessage(0);
    public static final DateTimeNextErrorMessage DATE_TIME_SCREEN = new DateTimeNextErrorMessage(1);
    public static final DateTimeNextErrorMessage NULL_BUILDER = new DateTimeNextErrorMessage(2);
    public static final DateTimeNextErrorMessage NOT_SCHEDULABLE = new DateTimeNextErrorMessage(3);

    @Override
    public final Object invoke() {
        // Kind 3 reaches the innermost return and kind 0 the outermost. A kind of 4 or more, or a
        // negative kind, passes every check and throws.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    if (kind != 3) {
                        throw null;
                    }
                    return "We shouldn't be able to click next on the date time if the recipe builder isn't schedulable!";
                }
                return "We shouldn't be able to click next on the date time if the recipe builder is null!";
            }
            return "We shouldn't be able to click next on the date time if we aren't on the date time selection screen!";
        }
        return "We shouldn't be able to click next on the date time if we not in the wizard!";
    }
    public final int kind;

    public DateTimeNextErrorMessage(int kind) {
        super(0);
        this.kind = kind;
    }
}
