/*
 * A Function0 that returns a fixed error text for pressing next on the weblock step where that
 * should be impossible. WIZARD is kind 0, WEBLOCK_SCREEN is kind 1, and any other kind throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WeblockNextErrorMessage extends Lambda<Object> implements Function0<Object> {
    public static final WeblockNextErrorMessage WIZARD = new WeblockNextErrorMessage(0);
    public static final WeblockNextErrorMessage WEBLOCK_SCREEN = new WeblockNextErrorMessage(1);

    @Override
    public final Object invoke() {
        // Kind 1 returns the screen message, and kind 0 falls through to the wizard message.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            return "We shouldn't be able to tap next on the weblock if we aren't on the weblock screen!";
        }
        return "We shouldn't be able to tap next on the weblock if we not in the wizard!";
    }
    public final int kind;

    public WeblockNextErrorMessage(int kind) {
        super(0);
        this.kind = kind;
    }
}
