package unnamed;

import app.ui.adapter.delegate.MarginDecoration;
import app.ui.adapter.delegate.OffsetProvider;
import app.ui.adapter.delegate.OffsetProvider2;
import app.ui.adapter.delegate.OffsetProvider3;
import app.dashboard.AdapterConfigurator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Applies dashboard spacing to a MarginBuilder. The wrapper must be an AdapterConfigurator, whose
 * context resolves the dimensions. Kind 0 sets only the top; kind 1 sets the bottom, left and
 * right.
 */
public final class DashboardSpacingSetter extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            MarginDecoration.MarginBuilder receiver = (MarginDecoration.MarginBuilder) obj;
            h1.o.c.k.e(receiver, "$receiver");
            receiver.setBottom(((AdapterConfigurator) wrapper).context.getResources().getDimensionPixelSize(com.fenralio.parent.R.dimen.dashboard_bottom_space));
            // getDimensionPixelSize rounds to whole pixels and keeps a nonzero size at least one
            // pixel.
            int horizontalDimension = ((AdapterConfigurator) wrapper).context.getResources().getDimensionPixelSize(com.fenralio.parent.R.dimen.dashboard_horizontal_space);
            receiver.left = new OffsetProvider(horizontalDimension);
            // Left and right read the same dimension, so the horizontal margins stay equal.
            int horizontalDimension2 = ((AdapterConfigurator) wrapper).context.getResources().getDimensionPixelSize(com.fenralio.parent.R.dimen.dashboard_horizontal_space);
            receiver.right = new OffsetProvider2(horizontalDimension2);
            return Unit.INSTANCE;
        }
        MarginDecoration.MarginBuilder receiver2 = (MarginDecoration.MarginBuilder) obj;
        h1.o.c.k.e(receiver2, "$receiver");
        int topPixels = ((AdapterConfigurator) wrapper).context.getResources().getDimensionPixelSize(com.fenralio.parent.R.dimen.dashboard_top_space);
        receiver2.top = new OffsetProvider3(topPixels);
        return Unit.INSTANCE;
    }
    public final Object wrapper;
    public final int kind;

    public DashboardSpacingSetter(int kind, Object wrapper) {
        super(1);
        this.kind = kind;
        this.wrapper = wrapper;
    }
}
