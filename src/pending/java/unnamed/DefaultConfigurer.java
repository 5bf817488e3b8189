/*
 * n passes NoOpBlock.INSTANCE to the border of the DividerBuilder it receives and returns h1.j.a.
 * Both shared instances, index 0 and index 1, do exactly this. Unlike BackgroundColorConfigurer,
 * it leaves the builder's color untouched.
 */
package unnamed;

import app.ui.adapter.delegate.DividerDecoration.DividerBuilder;
import app.ui.adapter.delegate.NoOpBlock;

public final class DefaultConfigurer extends h1.o.c.l implements h1.o.b.l {
    public static final DefaultConfigurer instance0 = new DefaultConfigurer(0);
    public static final DefaultConfigurer instance1 = new DefaultConfigurer(1);
    public final int i;

    public DefaultConfigurer(int i) {
        super(1);
        this.i = i;
    }

    @Override // h1.o.b.l
    public final Object n(Object receiver) {
        if (i != 0) {
            if (i != 1) {
                // Indexes other than 0 and 1 raise a NullPointerException through throw null.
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
