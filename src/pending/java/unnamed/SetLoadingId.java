/*
 * Three shared Function1 blocks. Each casts its argument to d1.t.t, writes R.id.loading into that
 * object's field b and returns Unit. Kind 0, 1 or 2 picks a branch, but every branch does the same
 * work, and any other kind throws NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SetLoadingId extends Lambda implements Function1 {
    public static final SetLoadingId ZERO = new SetLoadingId(0);
    public static final SetLoadingId ONE = new SetLoadingId(1);
    public static final SetLoadingId TWO = new SetLoadingId(2);

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    throw null;
                }
                // The argument is cast before anything else, so an object of another type fails
                // with ClassCastException and nothing is written.
                d1.t.t receiver = (d1.t.t) obj;
                h1.o.c.k.e(receiver, "$receiver");
                // The write changes the receiver passed in, not this object, so the effect belongs
                // to the caller's instance.
                receiver.b = com.fenralio.parent.R.id.loading;
                return Unit.INSTANCE;
            }
            d1.t.t receiver2 = (d1.t.t) obj;
            h1.o.c.k.e(receiver2, "$receiver");
            receiver2.b = com.fenralio.parent.R.id.loading;
            return Unit.INSTANCE;
        }
        d1.t.t receiver3 = (d1.t.t) obj;
        h1.o.c.k.e(receiver3, "$receiver");
        receiver3.b = com.fenralio.parent.R.id.loading;
        return Unit.INSTANCE;
    }
    public final int kind;

    public SetLoadingId(int kind) {
        super(1);
        this.kind = kind;
    }
}
