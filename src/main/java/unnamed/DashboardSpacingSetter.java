/*
 * Writes dashboard margins into the MarginBuilder it receives and returns Unit. The pixel sizes
 * are read from resources on every invocation, never cached in this object. A kind other than 0 or
 * 1 throws NullPointerException through throw null.
 */
package unnamed;

import app.ui.adapter.delegate.MarginDecoration;
import app.ui.adapter.delegate.DecorationRegistry;
import app.ui.adapter.delegate.OffsetProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Applies dashboard spacing to a MarginBuilder. The wrapper must be a DecorationRegistry, whose
 * context resolves the dimensions. Kind 0 sets only the top; kind 1 sets the bottom, left and
 * right.
 */
public final class DashboardSpacingSetter extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        // Kind 1 takes the inner branch. Kind 0 falls through to the top-only branch at the end.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            MarginDecoration.MarginBuilder receiver = (MarginDecoration.MarginBuilder) obj;
            Intrinsics.checkNotNullParameter(receiver, "$receiver");
            // The bottom is passed as a raw pixel int, while left, right and top are wrapped in
            // OffsetProvider, so the builder receives two different value forms.
            receiver.setBottom(((DecorationRegistry) wrapper).getContext().getResources().getDimensionPixelSize(com.fenralio.parent.R.dimen.dashboard_bottom_space));
            int horizontalDimension = ((DecorationRegistry) wrapper).getContext().getResources().getDimensionPixelSize(com.fenralio.parent.R.dimen.dashboard_horizontal_space);
            receiver.setLeft(new OffsetProvider(horizontalDimension));
            // The horizontal dimension is looked up a second time, so left and right get separate
            // OffsetProvider instances that hold the same pixel value.
            int horizontalDimension2 = ((DecorationRegistry) wrapper).getContext().getResources().getDimensionPixelSize(com.fenralio.parent.R.dimen.dashboard_horizontal_space);
            receiver.setRight(new OffsetProvider(horizontalDimension2));
            return Unit.INSTANCE;
        }
        MarginDecoration.MarginBuilder receiver2 = (MarginDecoration.MarginBuilder) obj;
        Intrinsics.checkNotNullParameter(receiver2, "$receiver");
        // getDimensionPixelSize converts the dimension to whole device pixels, so the same
        // resource yields different pixel counts on screens of different density.
        int topPixels = ((DecorationRegistry) wrapper).getContext().getResources().getDimensionPixelSize(com.fenralio.parent.R.dimen.dashboard_top_space);
        receiver2.setTop(new OffsetProvider(topPixels));
        return Unit.INSTANCE;
    }
    public final Object wrapper;
    public final int kind;

    /**
     * wrapper is stored without a cast. A wrong type only shows up as ClassCastException at the
     * first invoke.
     */
    public DashboardSpacingSetter(int kind, Object wrapper) {
        super(1);
        this.kind = kind;
        this.wrapper = wrapper;
    }
}
