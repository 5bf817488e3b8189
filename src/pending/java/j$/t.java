/*
 * Presents a j$ Spliterator as a java.util.Spliterator for code using the standard API. Each query
 * is forwarded to field a, and java Consumers are converted with H.b before tryAdvance (j$ b) and
 * forEachRemaining. trySplit rewraps the split-off part through the factory a, which keeps null,
 * meaning no split, as null.
 */
package j$;

import java.util.Comparator;
import java.util.Spliterator;
import java.util.function.Consumer;

/** Adapts a desugared {@link j$.util.Spliterator} back to a {@link Spliterator}. */
public final class t implements Spliterator {
    final j$.util.Spliterator a;

    public int characteristics() {
        return a.characteristics();
    }

    public long estimateSize() {
        return a.estimateSize();
    }

    public void forEachRemaining(Consumer consumer) {
        a.forEachRemaining(H.b(consumer));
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

    public boolean tryAdvance(Consumer consumer) {
        return a.b(H.b(consumer));
    }

    public Spliterator trySplit() {
        return a(a.trySplit());
    }

    private t(j$.util.Spliterator spliterator) {
        this.a = spliterator;
    }

    public static Spliterator a(j$.util.Spliterator spliterator) {
        if (spliterator == null) {
            return null;
        }
        // Pairs with s.a: t.a(s.a(y)) returns y for any java spliterator y that is not a t.
        if (spliterator instanceof s) {
            return ((s) spliterator).a;
        }
        return new t(spliterator);
    }
}
