/*
 * Wraps a java.util.stream.Stream held in field a behind the j$ Stream interface, forwarding each
 * call to the java method of the same role. Predicates go through I0.a, consumers through I.a,
 * functions through Y.a, and other argument kinds have their own adapters. Optional results pass
 * through j$.time.m.b.p. New object streams come back through m0, and changes of element kind or
 * interface go through a1.m0, W0.m0, Y0.m0 or S0.m0. d1_2 is the reverse wrapper, and m0 unwraps
 * one rather than stacking both.
 */
package j$;

import j$.util.Optional;
import j$.util.Spliterator;
import j$.util.function.BiConsumer;
import j$.util.function.BiFunction;
import j$.util.function.Consumer;
import j$.util.function.Function;
import j$.util.function.IntFunction;
import j$.util.function.Predicate;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;
import j$.util.stream.C1;
import j$.util.stream.H1;
import j$.util.stream.Stream;
import j$.util.stream.l1_2;
import j$.util.stream.m1;
import j$.util.stream.s1;

import java.util.Comparator;
import java.util.Iterator;

/** Adapts a {@link java.util.stream.Stream} to the desugared {@link Stream}. */
public final class c1_2 implements Stream {
    /**
     * The wrapped java stream; every method forwards to it and this adapter keeps nothing else.
     */
    final java.util.stream.Stream a;

    public boolean U(Predicate predicate) {
        // An empty stream makes allMatch true without ever calling the predicate.
        return a.allMatch(I0.a(predicate));
    }

    public boolean a(Predicate predicate) {
        return a.anyMatch(I0.a(predicate));
    }

    public void close() {
        a.close();
    }

    public long count() {
        return a.count();
    }

    public Stream distinct() {
        return m0(a.distinct());
    }

    public boolean c0(Predicate predicate) {
        return a.noneMatch(I0.a(predicate));
    }

    public Stream P(Predicate predicate) {
        return m0(a.filter(I0.a(predicate)));
    }

    public Optional findAny() {
        // findAny and findFirst throw NullPointerException when the chosen element is null, before
        // j$.time.m.b.p is reached.
        return j$.time.m.b.p(a.findAny());
    }

    public Optional findFirst() {
        return j$.time.m.b.p(a.findFirst());
    }

    public void forEach(Consumer consumer) {
        a.forEach(I.a(consumer));
    }

    public void g(Consumer consumer) {
        a.forEachOrdered(I.a(consumer));
    }

    public boolean isParallel() {
        return a.isParallel();
    }

    public Iterator iterator_2() {
        // The java Iterator is returned directly, with no adapter.
        return a.iterator();
    }

    public Stream limit(long j) {
        return m0(a.limit(j));
    }

    public Stream n(Function function) {
        return m0(a.map(Y.a(function)));
    }

    public Optional max(Comparator comparator) {
        // The Comparator is java.util.Comparator on both sides, so it passes unconverted.
        return j$.time.m.b.p(a.max(comparator));
    }

    public Optional min(Comparator comparator) {
        return j$.time.m.b.p(a.min(comparator));
    }

    public l1_2 onClose(Runnable runnable) {
        return S0.m0(a.onClose(runnable));
    }

    public Stream p(Function function) {
        return m0(a.flatMap(Y.a(function)));
    }

    public l1_2 parallel_2() {
        return S0.m0(a.parallel());
    }

    public Stream S(Consumer consumer) {
        return m0(a.peek(I.a(consumer)));
    }

    public l1_2 sequential_2() {
        return S0.m0(a.sequential());
    }

    public Stream skip(long j) {
        return m0(a.skip(j));
    }

    public Stream sorted() {
        // Elements must be Comparable; otherwise a ClassCastException comes when a terminal
        // operation runs, not here.
        return m0(a.sorted());
    }

    public Stream sorted(Comparator comparator) {
        return m0(a.sorted(comparator));
    }

    public Spliterator spliterator() {
        return s.a(a.spliterator());
    }

    public Object[] toArray() {
        return a.toArray();
    }

    public Object[] toArray(IntFunction intFunction) {
        return a.toArray(e0.a(intFunction));
    }

    public l1_2 unordered() {
        return S0.m0(a.unordered());
    }

    public Object T(m1 collector) {
        // V0.a converts the m1 into the Collector that java Stream.collect takes.
        return a.collect(V0.a(collector));
    }

    public Object k(j$.util.function.I i, BiConsumer biConsumer, BiConsumer biConsumer2) {
        // Supplier, accumulator and combiner are converted separately, with both BiConsumers going
        // through D.a.
        return a.collect(K0.a(i), D.a(biConsumer), D.a(biConsumer2));
    }

    public Object l0(Object obj, j$.util.function.n operator) {
        // With an identity, an empty stream returns obj itself.
        return a.reduce(obj, G.a(operator));
    }

    public Optional s(j$.util.function.n operator) {
        return j$.time.m.b.p(a.reduce(G.a(operator)));
    }

    public Object z(Object obj, BiFunction biFunction, j$.util.function.n operator) {
        // The BiFunction folds elements into the identity's type; the operator merges results of
        // parallel pieces.
        return a.reduce(obj, E.a(biFunction), G.a(operator));
    }

    public C1 e(Function function) {
        return Y0.m0(a.flatMapToInt(Y.a(function)));
    }

    public H1 e0(ToLongFunction toLongFunction) {
        return a1.m0(a.mapToLong(Q0.a(toLongFunction)));
    }

    public H1 V(Function function) {
        return a1.m0(a.flatMapToLong(Y.a(function)));
    }

    public s1 B(Function function) {
        return W0.m0(a.flatMapToDouble(Y.a(function)));
    }

    public s1 h0(ToDoubleFunction toDoubleFunction) {
        return W0.m0(a.mapToDouble(M0.a(toDoubleFunction)));
    }

    public C1 m(ToIntFunction toIntFunction) {
        return Y0.m0(a.mapToInt(O0.a(toIntFunction)));
    }

    private c1_2(java.util.stream.Stream stream) {
        this.a = stream;
    }

    /**
     * Null passes through as null.
     */
    public static Stream m0(java.util.stream.Stream stream) {
        if (stream == null) {
            return null;
        }
        // Unwrap instead of wrapping an adapter of the opposite direction.
        if (stream instanceof d1_2) {
            return ((d1_2) stream).a;
        }
        // Because d1_2.m0 unwraps a c1_2, d1_2.m0(c1_2.m0(j)) returns j itself for a java stream j
        // that is not a d1_2.
        return new c1_2(stream);
    }
}
