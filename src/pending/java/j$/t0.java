/*
 * Adapts a java LongPredicate to the j$ D interface, whose b method calls test. The factory a
 * passes null through, returns the LongPredicate held by a u0_2, and wraps anything else.
 */
package j$;

import java.util.function.LongPredicate;

/** Adapts a {@link LongPredicate} to the desugared long predicate. */
public final class t0 implements j$.util.function.D {
    final LongPredicate a;

    public boolean b(long j) {
        return a.test(j);
    }

    private t0(LongPredicate longPredicate) {
        this.a = longPredicate;
    }

    public static j$.util.function.D a(LongPredicate longPredicate) {
        if (longPredicate == null) {
            return null;
        }
        if (longPredicate instanceof u0_2) {
            return ((u0_2) longPredicate).a;
        }
        return new t0(longPredicate);
    }
}
