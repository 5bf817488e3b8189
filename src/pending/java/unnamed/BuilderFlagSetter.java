/*
 * Three shared blocks, for kinds 0, 1 and 2. Each casts its argument to
 * DividerDecoration.DividerBuilder, passes NoOpBlock.INSTANCE to the builder's configure method
 * and returns Unit. Any other kind makes invoke throw NullPointerException.
 */
package unnamed;

import app.ui.adapter.delegate.DividerDecoration;
import app.ui.adapter.delegate.NoOpBlock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BuilderFlagSetter extends Lambda implements Function1 {
    public static final BuilderFlagSetter ZERO = new BuilderFlagSetter(0);
    public static final BuilderFlagSetter ONE = new BuilderFlagSetter(1);
    public static final BuilderFlagSetter TWO = new BuilderFlagSetter(2);

    @Override
    public final Object invoke(Object obj) {
        // All three valid kinds run identical code, so choosing ZERO, ONE or TWO changes only
        // which instance is used.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                // The cast runs before anything else, so an argument that is not a DividerBuilder
                // fails with ClassCastException first.
                DividerDecoration.DividerBuilder receiver = (DividerDecoration.DividerBuilder) obj;
                h1.o.c.k.e(receiver, "$receiver");
                receiver.configure(NoOpBlock.INSTANCE);
                return Unit.INSTANCE;
            }
            DividerDecoration.DividerBuilder receiver2 = (DividerDecoration.DividerBuilder) obj;
            h1.o.c.k.e(receiver2, "$receiver");
            receiver2.configure(NoOpBlock.INSTANCE);
            return Unit.INSTANCE;
        }
        DividerDecoration.DividerBuilder receiver3 = (DividerDecoration.DividerBuilder) obj;
        h1.o.c.k.e(receiver3, "$receiver");
        receiver3.configure(NoOpBlock.INSTANCE);
        return Unit.INSTANCE;
    }
    public final int kind;

    /**
     * super(1) declares arity one to the Lambda base for Function1.
     */
    public BuilderFlagSetter(int kind) {
        super(1);
        this.kind = kind;
    }
}
