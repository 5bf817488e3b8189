/*
 * Wraps a java.util.stream.LongStream held in field a so it can be used as an H1. Each method
 * calls the matching LongStream method. Functional arguments first pass through a static adapter
 * such as u0_2.a, q0.a or o0.a. New LongStreams are rewrapped with m0, other stream kinds go
 * through c1_2.m0, W0.m0, Y0.m0 or S0.m0, and optional results go through j$.time.m.b. The adapter
 * holds nothing but the stream, so the one-use rule of Java streams carries over to it.
 */
package j$;

import j$.util.Spliterator;
import j$.util.function.BiConsumer;
import j$.util.stream.C1;
import j$.util.stream.H1;
import j$.util.stream.Stream;
import j$.util.stream.l1_2;
import j$.util.stream.s1;

import java.util.Iterator;
import java.util.stream.BaseStream;
import java.util.stream.LongStream;

/** Adapts a {@link LongStream} to the desugared {@link H1} long stream. */
public final class a1 implements H1 {
    /**
     * Every call goes straight to this stream; the adapter keeps no other state.
     */
    final LongStream a;

    public j$.util.o average() {
        // An empty stream gives an empty OptionalDouble, which is still handed to j$.time.m.b.q.
        return j$.time.m.b.q(a.average());
    }

    public boolean b0(j$.util.function.D d) {
        // u0_2.a turns d into a LongPredicate, or returns the original LongPredicate when d is a
        // t0, so a predicate that crossed once is not wrapped twice.
        return a.anyMatch(u0_2.a(d));
    }

    public Stream boxed() {
        return c1_2.m0(a.boxed());
    }

    public boolean c(j$.util.function.D d) {
        return a.noneMatch(u0_2.a(d));
    }

    public void close() {
        a.close();
    }

    public long count() {
        return a.count();
    }

    public Object d0(j$.util.function.I i, j$.util.function.H h, BiConsumer biConsumer) {
        // The collect signature fixes the roles: K0.a yields the Supplier, G0.a the
        // ObjLongConsumer accumulator and D.a the BiConsumer that merges partial containers in
        // parallel runs.
        return a.collect(K0.a(i), G0.a(h), D.a(biConsumer));
    }

    public H1 distinct() {
        // Each intermediate operation returns a new adapter; this one must not be used again, as
        // Java streams reject a second operation with IllegalStateException.
        return m0(a.distinct());
    }

    public void f(j$.util.function.B b) {
        a.forEach(q0.a(b));
    }

    public boolean f0(j$.util.function.D d) {
        // On an empty stream allMatch is true while anyMatch (b0) is false.
        return a.allMatch(u0_2.a(d));
    }

    public j$.util.q findAny() {
        return j$.time.m.b.s(a.findAny());
    }

    public j$.util.q findFirst() {
        return j$.time.m.b.s(a.findFirst());
    }

    public H1 g0(j$.util.function.D d) {
        return m0(a.filter(u0_2.a(d)));
    }

    public j$.util.q i(j$.util.function.A operator) {
        // Without an identity an empty stream gives an empty result; with a max operator, 4, 7 and
        // 2 reduce to 7.
        return j$.time.m.b.s(a.reduce(o0.a(operator)));
    }

    public boolean isParallel() {
        return a.isParallel();
    }

    public j$.util.s.c iterator() {
        return q.a(a.iterator());
    }

    public Iterator iterator_2() {
        // The cast selects BaseStream's generic iterator, typed as Iterator; the same method runs
        // as in iterator(), only without q.a.
        return ((BaseStream) a).iterator();
    }

    public H1 limit(long j) {
        return m0(a.limit(j));
    }

    public j$.util.q max() {
        return j$.time.m.b.s(a.max());
    }

    public j$.util.q min() {
        return j$.time.m.b.s(a.min());
    }

    public l1_2 onClose(Runnable runnable) {
        return S0.m0(a.onClose(runnable));
    }

    public H1 parallel() {
        return m0(a.parallel());
    }

    public l1_2 parallel_2() {
        // Same call as parallel(), but rewrapped with S0.m0 to match the l1_2 return type.
        return S0.m0(((BaseStream) a).parallel());
    }

    public H1 q(j$.util.function.B b) {
        return m0(a.peek(q0.a(b)));
    }

    public H1 r(j$.util.function.C c) {
        return m0(a.flatMap(s0.a(c)));
    }

    public H1 sequential() {
        return m0(a.sequential());
    }

    public l1_2 sequential_2() {
        return S0.m0(((BaseStream) a).sequential());
    }

    public H1 skip(long j) {
        return m0(a.skip(j));
    }

    public H1 sorted() {
        return m0(a.sorted());
    }

    public Spliterator.c spliterator_2() {
        return y.a(a.spliterator());
    }

    public Spliterator spliterator() {
        return s.a(((BaseStream) a).spliterator());
    }

    public long sum() {
        // An empty stream sums to 0, and overflow wraps: Long.MAX_VALUE plus 1 gives
        // Long.MIN_VALUE.
        return a.sum();
    }

    public long[] toArray() {
        return a.toArray();
    }

    public l1_2 unordered() {
        return S0.m0(a.unordered());
    }

    public H1 x(j$.util.function.E e) {
        return m0(a.map(A0.a(e)));
    }

    public long A(long j, j$.util.function.A a) {
        // The parameter a hides the field, so this.a is the stream; identity 0 with an adding
        // operator turns 1, 2, 3 into 6, and an empty stream returns j.
        return this.a.reduce(j, o0.a(a));
    }

    public Stream N(j$.util.function.C c) {
        return c1_2.m0(a.mapToObj(s0.a(c)));
    }

    public void Y(j$.util.function.B b) {
        a.forEachOrdered(q0.a(b));
    }

    public s1 asDoubleStream() {
        return W0.m0(a.asDoubleStream());
    }

    public s1 j(v0 longToDoubleFunctionAdapter) {
        // A null adapter sends null on to mapToDouble instead of reading its field.
        return W0.m0(a.mapToDouble(longToDoubleFunctionAdapter == null ? null : longToDoubleFunctionAdapter.a));
    }

    public j$.util.n summaryStatistics() {
        // The terminal operation runs first and consumes the stream, then an Error is always
        // thrown, so no result reaches the caller.
        a.summaryStatistics();
        throw new Error("Java 8+ API desugaring (library desugaring) cannot convert from java.util.LongSummaryStatistics");
    }

    public C1 w(x0 longToIntFunctionAdapter) {
        return Y0.m0(a.mapToInt(longToIntFunctionAdapter == null ? null : longToIntFunctionAdapter.a));
    }

    private a1(LongStream longStream) {
        this.a = longStream;
    }

    /**
     * Null in gives null out.
     */
    public static H1 m0(LongStream longStream) {
        if (longStream == null) {
            return null;
        }
        // Unwrap instead of wrapping an adapter of the opposite direction.
        if (longStream instanceof b1) {
            return ((b1) longStream).a;
        }
        return new a1(longStream);
    }
}
