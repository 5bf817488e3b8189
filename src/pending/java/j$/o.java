/*
 * Lets a java PrimitiveIterator.OfInt stand in for the j$ int iterator, forwarding each call to
 * field a. The factory a maps null to null, unwraps a p to its a field, and otherwise builds a new
 * adapter.
 */
package j$;

import j$.util.function.Consumer;

import java.util.Iterator;
import java.util.PrimitiveIterator;

/** Adapts a {@link PrimitiveIterator.OfInt} to the desugared int iterator. */
public final class o implements j$.util.s.b {
    final PrimitiveIterator.OfInt a;

    public void c(j$.util.function.w action) {
        a.forEachRemaining(c0.a(action));
    }

    public void forEachRemaining(Consumer consumer) {
        a.forEachRemaining(I.a(consumer));
    }

    /**
     * The raw PrimitiveIterator call reaches OfInt's IntConsumer overload, so action must be an
     * IntConsumer or a ClassCastException follows.
     */
    public void forEachRemaining(Object action) {
        ((PrimitiveIterator) a).forEachRemaining(action);
    }

    public boolean hasNext() {
        return a.hasNext();
    }

    public Integer next_2() {
        // Boxes the value; next_2, next and nextInt each consume one element.
        return a.next();
    }

    public Object next() {
        // The cast reaches the erased Object-returning next.
        return ((Iterator) a).next();
    }

    public void remove() {
        a.remove();
    }

    private o(PrimitiveIterator.OfInt ofInt) {
        this.a = ofInt;
    }

    public static j$.util.s.b a(PrimitiveIterator.OfInt ofInt) {
        if (ofInt == null) {
            return null;
        }
        if (ofInt instanceof p) {
            return ((p) ofInt).a;
        }
        return new o(ofInt);
    }

    public int nextInt() {
        return a.nextInt();
    }
}
