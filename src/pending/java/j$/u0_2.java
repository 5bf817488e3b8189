package j$;

import java.util.function.LongPredicate;

/** Adapts a desugared long predicate back to a {@link LongPredicate}. */
public final class u0_2 implements LongPredicate {
    final j$.util.function.D a;

    public LongPredicate and(LongPredicate longPredicate) {
        // D declares only b (test), as t0 shows, so the combining is left to LongPredicate's own
        // default, which tests through this adapter.
        return LongPredicate.super.and(longPredicate);
    }

    public LongPredicate negate() {
        return LongPredicate.super.negate();
    }

    public LongPredicate or(LongPredicate longPredicate) {
        return LongPredicate.super.or(longPredicate);
    }

    public boolean test(long j) {
        return this.a.b(j);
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
