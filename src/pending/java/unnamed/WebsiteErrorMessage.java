/*
 * A Function0 that returns a fixed error text for changing a website in a state where that should
 * be impossible. WIZARD, WEBLOCK_SCREEN and NULL_BUILDER map to kinds 0, 1 and 2, and any other
 * kind throws NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WebsiteErrorMessage extends Lambda<Object> implements Function0<Object> {
    public static final WebsiteErrorMessage WIZARD = new WebsiteErrorMessage(0);
    public static final WebsiteErrorMessage WEBLOCK_SCREEN = new WebsiteErrorMessage(1);
    public static final WebsiteErrorMessage NULL_BUILDER = new WebsiteErrorMessage(2);

    @Override
    public final Object invoke() {
        // Kind 2 reaches the innermost return, about a null builder, and kind 0 the outermost.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                return "We shouldn't be able to change a website if the recipe builder is null!";
            }
            return "We shouldn't be able to change a website if we aren't on the weblock screen!";
        }
        return "We shouldn't be able to change a website if we not in the wizard!";
    }
    public final int kind;

    public WebsiteErrorMessage(int kind) {
        super(0);
        this.kind = kind;
    }
}
