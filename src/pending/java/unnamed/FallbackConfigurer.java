/*
 * n passes NoOpBlock.INSTANCE to the border of the DividerBuilder it receives and returns h1.j.a.
 * Indexes 0 and 1 behave identically, and the builder's color is not set. The code is the same as
 * in DefaultConfigurer.
 */
package unnamed;

import app.ui.adapter.delegate.DividerDecoration.DividerBuilder;
import app.ui.adapter.delegate.NoOpBlock;

public final class FallbackConfigurer extends h1.o.c.l implements h1.o.b.l {
    public static final FallbackConfigurer instance0 = new FallbackConfigurer(0);
    public static final FallbackConfigurer instance1 = new FallbackConfigurer(1);
    public final int i;

    public FallbackConfigurer(int i) {
        super(1);
        this.i = i;
    }

    @Override // h1.o.b.l
    public final Object n(Object receiver) {
        if (i != 0) {
            if (i != 1) {
                // Any index other than 0 or 1 raises a NullPointerException through throw null.
                throw null;
            }
            DividerBuilder dividerBuilder = (DividerBuilder) receiver;
            h1.o.c.k.e(dividerBuilder, "$receiver");
            dividerBuilder.border(NoOpBlock.INSTANCE);
            return h1.j.a;
        }
        DividerBuilder dividerBuilder2 = (DividerBuilder) receiver;
        h1.o.c.k.e(dividerBuilder2, "$receiver");
        dividerBuilder2.border(NoOpBlock.INSTANCE);
        return h1.j.a;
    }

}
