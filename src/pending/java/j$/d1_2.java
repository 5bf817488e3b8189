/*
 * Presents a j$ Stream held in field a as a java.util.stream.Stream so code using the standard API
 * can drive it. Each method calls the j$ method of the same role, often under a short name:
 * allMatch to U, filter to P, map to n, forEachOrdered to g, reduce to l0, s or z. Java functional
 * arguments are converted with H0.c, H.b, C.b, F.b or the Function and BiFunction wrappers'
 * convert methods. Results come back through m0, X0.m0, Z0.m0, b1.m0, T0.m0 or j$.time.m.b.t, and
 * m0 unwraps a c1_2 instead of wrapping it.
 */
package j$;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Optional;
import java.util.Spliterator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;
import java.util.stream.BaseStream;
import java.util.stream.Collector;
import java.util.stream.DoubleStream;
import java.util.stream.IntStream;
import java.util.stream.LongStream;
import java.util.stream.Stream;

/** Adapts a desugared {@link j$.util.stream.Stream} back to a {@link Stream}. */
public final class d1_2 implements Stream {
    /**
     * The wrapped j$ stream; all work is delegated to it.
     */
    final j$.util.stream.Stream a;

    public boolean allMatch(Predicate predicate) {
        return a.U(H0.c(predicate));
    }

    public boolean anyMatch(Predicate predicate) {
        return a.a(H0.c(predicate));
    }

    public void close() {
        a.close();
    }

    public Object collect(Supplier supplier, BiConsumer biConsumer, BiConsumer biConsumer2) {
        // j$ method k receives supplier (via J0.a), accumulator and combiner (each via C.b) in the
        // same order that c1_2.k hands to java collect.
        return a.k(J0.a(supplier), C.b(biConsumer), C.b(biConsumer2));
    }

    public Object collect(Collector collector) {
        // U0.a converts the Collector for T; when a is a c1_2, T then applies V0.a and calls java
        // collect.
        return a.T(U0.a(collector));
    }

    public long count() {
        return a.count();
    }

    public Stream distinct() {
        return m0(a.distinct());
    }

    public Stream filter(Predicate predicate) {
        return m0(a.P(H0.c(predicate)));
    }

    public Optional findAny() {
        return j$.time.m.b.t(a.findAny());
    }

    public Optional findFirst() {
        return j$.time.m.b.t(a.findFirst());
    }

    public Stream flatMap(Function function) {
        // flatMap maps to p, and the function passes through the Function wrapper's convert.
        return m0(a.p($r8$wrapper$java$util$function$Function$_V_WRP.convert(function)));
    }

    public DoubleStream flatMapToDouble(Function function) {
        return X0.m0(a.B($r8$wrapper$java$util$function$Function$_V_WRP.convert(function)));
    }

    public IntStream flatMapToInt(Function function) {
        return Z0.m0(a.e($r8$wrapper$java$util$function$Function$_V_WRP.convert(function)));
    }

    public LongStream flatMapToLong(Function function) {
        return b1.m0(a.V($r8$wrapper$java$util$function$Function$_V_WRP.convert(function)));
    }

    public void forEach(Consumer consumer) {
        a.forEach(H.b(consumer));
    }

    public void forEachOrdered(Consumer consumer) {
        a.g(H.b(consumer));
    }

    public boolean isParallel() {
        return a.isParallel();
    }

    public Iterator iterator() {
        // iterator_2 already yields a java Iterator; for a c1_2 it is the wrapped java stream's
        // own iterator.
        return a.iterator_2();
    }

    public Stream limit(long j) {
        return m0(a.limit(j));
    }

    public Stream map(Function function) {
        return m0(a.n($r8$wrapper$java$util$function$Function$_V_WRP.convert(function)));
    }

    public DoubleStream mapToDouble(ToDoubleFunction toDoubleFunction) {
        return X0.m0(a.h0(L0.a(toDoubleFunction)));
    }

    public IntStream mapToInt(ToIntFunction toIntFunction) {
        return Z0.m0(a.m(N0.a(toIntFunction)));
    }

    public LongStream mapToLong(ToLongFunction toLongFunction) {
        return b1.m0(a.e0(P0.a(toLongFunction)));
    }

    public Optional max(Comparator comparator) {
        // The Comparator is passed unchanged; only the Optional result is converted.
        return j$.time.m.b.t(a.max(comparator));
    }

    public Optional min(Comparator comparator) {
        return j$.time.m.b.t(a.min(comparator));
    }

    public boolean noneMatch(Predicate predicate) {
        return a.c0(H0.c(predicate));
    }

    public BaseStream onClose(Runnable runnable) {
        // onClose, parallel, sequential and unordered return whatever T0.m0 makes of the j$
        // result, typed only as BaseStream.
        return T0.m0(a.onClose(runnable));
    }

    public BaseStream parallel() {
        // parallel_2 returns the same l1_2 type as onClose, which is what T0.m0 takes.
        return T0.m0(a.parallel_2());
    }

    public Stream peek(Consumer consumer) {
        return m0(a.S(H.b(consumer)));
    }

    public Object reduce(Object obj, BiFunction biFunction, BinaryOperator binaryOperator) {
        // The identity is passed as is, the BiFunction through its wrapper's convert and the
        // combiner through F.b, and z receives them in that order.
        return a.z(obj, $r8$wrapper$java$util$function$BiFunction$_V_WRP.convert(biFunction), F.b(binaryOperator));
    }

    public Object reduce(Object obj, BinaryOperator binaryOperator) {
        return a.l0(obj, F.b(binaryOperator));
    }

    public Optional reduce(BinaryOperator binaryOperator) {
        return j$.time.m.b.t(a.s(F.b(binaryOperator)));
    }

    public BaseStream sequential() {
        return T0.m0(a.sequential_2());
    }

    public Stream skip(long j) {
        return m0(a.skip(j));
    }

    public Stream sorted() {
        return m0(a.sorted());
    }

    public Stream sorted(Comparator comparator) {
        return m0(a.sorted(comparator));
    }

    public Spliterator spliterator() {
        // t.a wraps the j$ spliterator, or returns the java one directly when it is an s.
        return t.a(a.spliterator());
    }

    public Object[] toArray() {
        return a.toArray();
    }

    public Object[] toArray(IntFunction intFunction) {
        return a.toArray(d0.a(intFunction));
    }

    public BaseStream unordered() {
        return T0.m0(a.unordered());
    }

    private d1_2(j$.util.stream.Stream stream) {
        this.a = stream;
    }

    /**
     * Null passes through as null.
     */
    public static Stream m0(j$.util.stream.Stream stream) {
        if (stream == null) {
            return null;
        }
        // Unwrap instead of wrapping an adapter of the opposite direction.
        if (stream instanceof c1_2) {
            // This makes c1_2.m0(d1_2.m0(x)) return x itself for any j$ stream x that is not a
            // c1_2.
            return ((c1_2) stream).a;
        }
        return new d1_2(stream);
    }
}
