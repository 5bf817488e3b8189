/*
 * Lets a java PrimitiveIterator.OfDouble stand in for the j$ double iterator, forwarding each call
 * to field a. The factory a maps null to null, unwraps an n to its a field, and otherwise builds a
 * new adapter.
 */
package j$;

import j$.util.function.Consumer;

import java.util.Iterator;
import java.util.PrimitiveIterator;

/** Adapts a {@link PrimitiveIterator.OfDouble} to the desugared double iterator. */
public final class m implements j$.util.s.a {
    final PrimitiveIterator.OfDouble a;

    public void e(j$.util.function.q action) {
        a.forEachRemaining(M.a(action));
    }

    public void forEachRemaining(Consumer consumer) {
        a.forEachRemaining(I.a(consumer));
    }

    /**
     * The raw PrimitiveIterator call reaches OfDouble's DoubleConsumer overload, so action must be
     * a DoubleConsumer or a ClassCastException follows.
     */
    public void forEachRemaining(Object action) {
        ((PrimitiveIterator) a).forEachRemaining(action);
    }

    public boolean hasNext() {
        return a.hasNext();
    }

    public Double next_2() {
        // Boxes the value; next_2, next and nextDouble each consume one element of the same
        // iterator.
        return a.next();
    }

    public Object next() {
        // The cast reaches the erased Object-returning next.
        return ((Iterator) a).next();
    }

    public void remove() {
        a.remove();
    }

    private m(PrimitiveIterator.OfDouble ofDouble) {
        this.a = ofDouble;
    }

    public static j$.util.s.a a(PrimitiveIterator.OfDouble ofDouble) {
        if (ofDouble == null) {
            return null;
        }
        if (ofDouble instanceof n) {
            return ((n) ofDouble).a;
        }
        return new m(ofDouble);
    }

    public double nextDouble() {
        return a.nextDouble();
    }
}
