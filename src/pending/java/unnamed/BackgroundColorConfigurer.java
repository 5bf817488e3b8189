/*
 * Configures a DividerBuilder received by n. It sets the builder's color to background_white,
 * resolved through the owning RecyclerConfigurer's fragment context, then passes a
 * SettingsConfigurer instance to border. Index 0 hands over SettingsConfigurer.instance1 and index
 * 1 hands over instance0; otherwise the two cases match.
 */
package unnamed;

import app.ui.adapter.delegate.DividerDecoration.DividerBuilder;
import app.ui.applock.RecyclerConfigurer;
import com.fenralio.parent.R;

public final class BackgroundColorConfigurer extends h1.o.c.l implements h1.o.b.l {
    /**
     * Cast to RecyclerConfigurer on each call. requireContext() on its fragment runs at call time,
     * so the fragment must be attached when n is invoked.
     */
    public final Object owner;
    public final int i;

    public BackgroundColorConfigurer(int i, Object owner) {
        super(1);
        this.i = i;
        this.owner = owner;
    }

    @Override // h1.o.b.l
    public final Object n(Object receiver) {
        switch (i) {
            case 0:
                DividerBuilder dividerBuilder = (DividerBuilder) receiver;
                h1.o.c.k.e(dividerBuilder, "$receiver");
                dividerBuilder.color = ((RecyclerConfigurer) this.owner).fragment.requireContext().getColor(R.color.background_white);
                dividerBuilder.border(SettingsConfigurer.instance1);
                return h1.j.a;
            case 1:
                DividerBuilder dividerBuilder2 = (DividerBuilder) receiver;
                h1.o.c.k.e(dividerBuilder2, "$receiver");
                dividerBuilder2.color = ((RecyclerConfigurer) this.owner).fragment.requireContext().getColor(R.color.background_white);
                dividerBuilder2.border(SettingsConfigurer.instance0);
                return h1.j.a;
            // Only indexes 0 and 1 are handled; throw null raises a NullPointerException for any
            // other.
            default:
                throw null;
        }
    }
}
