/*
 * Provides shared configuration blocks for navigation options, one constant for each kind value
 * from 0 to 7. A caller hands one of them, as a Function1, to code that builds navigation options.
 * invoke then receives the builder, writes the popUpTo target and returns Unit. The instances hold
 * no state besides their final kind.
 */
package unnamed;

import androidx.navigation.NavOptionsBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Eight kinds, and every one does the same thing: cast the argument to NavOptionsBuilder, set R.id.loading
 * as its popUpTo, and return Unit. An argument of the wrong type throws ClassCastException before
 * anything is written.
 */
public final class LoadingVisibilitySetter extends Lambda implements Function1 {
    /**
     * Each constant is built once when the class is initialised. Every case does the same work, so
     * choosing one constant over another changes only which instance is used, never the result.
     */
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
        // The switch still matters for out-of-range values. An instance built directly with, for
        // example, kind 8 reaches default, where throw null raises NullPointerException, whereas
        // kinds 0 through 7 all succeed.
        switch (kind) {
            case 0:
                NavOptionsBuilder receiver = (NavOptionsBuilder) obj;
                // A null obj passes the cast, because casting null never fails.
                // Intrinsics.checkNotNullParameter then rejects it by throwing, so setPopUpTo is
                // never reached on null.
                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                // Setting popUpTo makes the navigation pop the back stack up to the loading
                // destination when it runs.
                receiver.setPopUpTo(com.fenralio.parent.R.id.loading);
                return Unit.INSTANCE;
            case 1:
                NavOptionsBuilder receiver2 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver2, "$receiver");
                receiver2.setPopUpTo(com.fenralio.parent.R.id.loading);
                return Unit.INSTANCE;
            case 2:
                NavOptionsBuilder receiver3 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver3, "$receiver");
                receiver3.setPopUpTo(com.fenralio.parent.R.id.loading);
                return Unit.INSTANCE;
            case 3:
                NavOptionsBuilder receiver4 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver4, "$receiver");
                receiver4.setPopUpTo(com.fenralio.parent.R.id.loading);
                return Unit.INSTANCE;
            case 4:
                NavOptionsBuilder receiver5 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver5, "$receiver");
                receiver5.setPopUpTo(com.fenralio.parent.R.id.loading);
                return Unit.INSTANCE;
            case 5:
                NavOptionsBuilder receiver6 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver6, "$receiver");
                receiver6.setPopUpTo(com.fenralio.parent.R.id.loading);
                return Unit.INSTANCE;
            case 6:
                NavOptionsBuilder receiver7 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver7, "$receiver");
                receiver7.setPopUpTo(com.fenralio.parent.R.id.loading);
                return Unit.INSTANCE;
            case 7:
                NavOptionsBuilder receiver8 = (NavOptionsBuilder) obj;
                Intrinsics.checkNotNullParameter(receiver8, "$receiver");
                receiver8.setPopUpTo(com.fenralio.parent.R.id.loading);
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
    /**
     * kind is read only by the switch in invoke.
     */
    public final int kind;

    /**
     * super(1) gives the Kotlin Lambda base an arity of one, matching the single argument of
     * Function1.invoke.
     */
    public LoadingVisibilitySetter(int kind) {
        super(1);
        this.kind = kind;
    }
}
