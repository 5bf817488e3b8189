/*
 * Lets a java PrimitiveIterator.OfLong stand in for the j$ long iterator, forwarding each call to
 * field a. The factory a maps null to null, unwraps an r to its a field, and otherwise builds a
 * new adapter; a1.iterator relies on it.
 */
package j$;

import j$.util.function.Consumer;

import java.util.Iterator;
import java.util.PrimitiveIterator;

/** Adapts a {@link PrimitiveIterator.OfLong} to the desugared long iterator. */
public final class q implements j$.util.s.c {
    final PrimitiveIterator.OfLong a;

    public void d(j$.util.function.B action) {
        a.forEachRemaining(q0.a(action));
    }

    public void forEachRemaining(Consumer consumer) {
        a.forEachRemaining(I.a(consumer));
    }

    /**
     * The raw PrimitiveIterator call reaches OfLong's LongConsumer overload, so action must be a
     * LongConsumer or a ClassCastException follows.
     */
    public void forEachRemaining(Object action) {
        ((PrimitiveIterator) a).forEachRemaining(action);
    }

    public boolean hasNext() {
        return a.hasNext();
    }

    public Long next_2() {
        // Boxes the value; next_2, next and nextLong each consume one element.
        return a.next();
    }

    public Object next() {
        return ((Iterator) a).next();
    }

    public void remove() {
        a.remove();
    }

    private q(PrimitiveIterator.OfLong ofLong) {
        this.a = ofLong;
    }

    public static j$.util.s.c a(PrimitiveIterator.OfLong ofLong) {
        if (ofLong == null) {
            return null;
        }
        if (ofLong instanceof r) {
            return ((r) ofLong).a;
        }
        return new q(ofLong);
    }

    public long nextLong() {
        return a.nextLong();
    }
}
