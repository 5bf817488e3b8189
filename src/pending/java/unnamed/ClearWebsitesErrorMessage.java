/*
 * A Function0 that returns a fixed error text for an attempt to clear all websites in a state
 * where that should be impossible. The constant chosen names the condition that was broken.
 * WIZARD, WEBLOCK_SCREEN and NULL_BUILDER map to kinds 0, 1 and 2, and any other kind throws
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearWebsitesErrorMessage extends Lambda<Object> implements Function0<Object> {
    public static final ClearWebsitesErrorMessage WIZARD = new ClearWebsitesErrorMessage(0);
    public static final ClearWebsitesErrorMessage WEBLOCK_SCREEN = new ClearWebsitesErrorMessage(1);
    public static final ClearWebsitesErrorMessage NULL_BUILDER = new ClearWebsitesErrorMessage(2);

    @Override
    public final Object invoke() {
        // The nested checks resolve outward: kind 2 reaches the innermost return, kind 1 the
        // middle one and kind 0 the last.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                return "We shouldn't be able to clear all websites if the recipe builder is null!";
            }
            return "We shouldn't be able to clear all websites if we aren't on the weblock screen!";
        }
        return "We shouldn't be able to clear all websites if we not in the wizard!";
    }
    public final int kind;

    public ClearWebsitesErrorMessage(int kind) {
        super(0);
        this.kind = kind;
    }
}
