package j$;

import java.util.function.LongPredicate;

/** Adapts a desugared long predicate back to a {@link LongPredicate}. */
public final class u0_2 implements LongPredicate {
    final j$.util.function.D a;

    public LongPredicate and(LongPredicate longPredicate) {
        // The argument goes through t0.a and back through a. This leaves a predicate that is not a
        // u0_2 unchanged, since a unwraps the t0 it gets.
        LongPredicate and = ((t0) this.a).a.and(a(t0.a(longPredicate)));
        return a(t0.a(and));
    }

    public LongPredicate negate() {
        LongPredicate negate = ((t0) this.a).a.negate();
        return a(t0.a(negate));
    }

    public LongPredicate or(LongPredicate longPredicate) {
        LongPredicate or = ((t0) this.a).a.or(a(t0.a(longPredicate)));
        return a(t0.a(or));
    }

    public boolean test(long j) {
        return ((t0) this.a).a.test(j);
    }

    private u0_2(j$.util.function.D d) {
        this.a = d;
    }

    /**
     * Null stays null, and a t0 is unwrapped to its LongPredicate so adapters do not stack.
     */
    public static LongPredicate a(j$.util.function.D d) {
        if (d == null) {
            return null;
        }
        if (d instanceof t0) {
            return ((t0) d).a;
        }
        return new u0_2(d);
    }
}
