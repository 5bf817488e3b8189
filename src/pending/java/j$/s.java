/*
 * Exposes a java.util.Spliterator through the j$ Spliterator interface. Size, characteristic and
 * comparator queries go straight to field a, while b (tryAdvance) and forEachRemaining first
 * convert the j$ Consumer with I.a. trySplit sends the split-off part back through the factory a,
 * so it is wrapped too, and a null result, meaning no split, stays null.
 */
package j$;

import j$.util.Spliterator;
import j$.util.function.Consumer;

import java.util.Comparator;

/** Adapts a {@link java.util.Spliterator} to the desugared {@link Spliterator}. */
public final class s implements Spliterator {
    final java.util.Spliterator a;

    public boolean b(Consumer consumer) {
        return a.tryAdvance(I.a(consumer));
    }

    public int characteristics() {
        return a.characteristics();
    }

    public long estimateSize() {
        return a.estimateSize();
    }

    public void forEachRemaining(Consumer consumer) {
        a.forEachRemaining(I.a(consumer));
    }

    public Comparator getComparator() {
        return a.getComparator();
    }

    public long getExactSizeIfKnown() {
        return a.getExactSizeIfKnown();
    }

    public boolean hasCharacteristics(int i) {
        return a.hasCharacteristics(i);
    }

    public Spliterator trySplit() {
        return a(a.trySplit());
    }

    private s(java.util.Spliterator spliterator) {
        this.a = spliterator;
    }

    public static Spliterator a(java.util.Spliterator spliterator) {
        if (spliterator == null) {
            return null;
        }
        // Pairs with t.a: s.a(t.a(x)) returns x for any j$ spliterator x that is not an s.
        if (spliterator instanceof t) {
            return ((t) spliterator).a;
        }
        return new s(spliterator);
    }
}
