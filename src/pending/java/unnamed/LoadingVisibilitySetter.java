package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Eight kinds, and every one does the same thing: cast the argument to d1.t.t, write R.id.loading
 * into its b, and return Unit. An argument of the wrong type throws ClassCastException before
 * anything is written.
 */
public final class LoadingVisibilitySetter extends Lambda implements Function1 {
    public static final LoadingVisibilitySetter ZERO = new LoadingVisibilitySetter(0);
    public static final LoadingVisibilitySetter ONE = new LoadingVisibilitySetter(1);
    public static final LoadingVisibilitySetter TWO = new LoadingVisibilitySetter(2);
    public static final LoadingVisibilitySetter THREE = new LoadingVisibilitySetter(3);
    public static final LoadingVisibilitySetter FOUR = new LoadingVisibilitySetter(4);
    public static final LoadingVisibilitySetter FIVE = new LoadingVisibilitySetter(5);
    public static final LoadingVisibilitySetter SIX = new LoadingVisibilitySetter(6);
    public static final LoadingVisibilitySetter SEVEN = new LoadingVisibilitySetter(7);

    @Override
    public final Object invoke(Object obj) {
        // A new kind needs both a constant and a case here. A kind with no case reaches the
        // default and throws NullPointerException. Cases 0 to 7 are copies, so changing the
        // written value means changing all eight.
        switch (kind) {
            case 0:
                d1.t.t receiver = (d1.t.t) obj;
                h1.o.c.k.e(receiver, "$receiver");
                receiver.b = com.fenralio.parent.R.id.loading;
                return Unit.INSTANCE;
            case 1:
                d1.t.t receiver2 = (d1.t.t) obj;
                h1.o.c.k.e(receiver2, "$receiver");
                receiver2.b = com.fenralio.parent.R.id.loading;
                return Unit.INSTANCE;
            case 2:
                d1.t.t receiver3 = (d1.t.t) obj;
                h1.o.c.k.e(receiver3, "$receiver");
                receiver3.b = com.fenralio.parent.R.id.loading;
                return Unit.INSTANCE;
            case 3:
                d1.t.t receiver4 = (d1.t.t) obj;
                h1.o.c.k.e(receiver4, "$receiver");
                receiver4.b = com.fenralio.parent.R.id.loading;
                return Unit.INSTANCE;
            case 4:
                d1.t.t receiver5 = (d1.t.t) obj;
                h1.o.c.k.e(receiver5, "$receiver");
                receiver5.b = com.fenralio.parent.R.id.loading;
                return Unit.INSTANCE;
            case 5:
                d1.t.t receiver6 = (d1.t.t) obj;
                h1.o.c.k.e(receiver6, "$receiver");
                receiver6.b = com.fenralio.parent.R.id.loading;
                return Unit.INSTANCE;
            case 6:
                d1.t.t receiver7 = (d1.t.t) obj;
                h1.o.c.k.e(receiver7, "$receiver");
                receiver7.b = com.fenralio.parent.R.id.loading;
                return Unit.INSTANCE;
            case 7:
                d1.t.t receiver8 = (d1.t.t) obj;
                h1.o.c.k.e(receiver8, "$receiver");
                receiver8.b = com.fenralio.parent.R.id.loading;
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
    public final int kind;

    public LoadingVisibilitySetter(int kind) {
        super(1);
        this.kind = kind;
    }
}
