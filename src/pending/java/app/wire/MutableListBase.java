/*
 * Base for list types that can be frozen: add, addAll, clear, remove, removeAll and retainAll
 * check the mutable flag first and throw UnsupportedOperationException once makeImmutable has run.
 * Storage is left to subclasses through AbstractList. The j$ default methods are filled in by
 * delegating to their companion implementations. equals and hashCode follow the java.util.List
 * contract.
 */
package app.wire;

import j$.lang.Iterable$_CC;
import j$.util.Collection$_CC;
import j$.util.List;
import j$.util.List$_CC;
import j$.util.Spliterator;
import j$.util.function.Consumer;
import j$.util.function.IntFunction;
import j$.util.function.Predicate;
import j$.util.function.UnaryOperator;
import j$.util.stream.Stream;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Comparator;
import java.util.RandomAccess;

public abstract class MutableListBase<E> extends AbstractList<E> implements ProtoList<E>, List {
    /**
     * Starts true; makeImmutable clears it, and no code here sets it back.
     */
    public boolean mutable = true;

    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
    @Override
    public boolean isMutable() {
        return mutable;
    }


    @Override
    public final void makeImmutable() {
        mutable = false;
    }

    @Override
    public boolean add(E element) {
        checkMutable();
        // AbstractList routes this to add(int, E), which a subclass must override for the call to
        // succeed.
        return super.add(element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        checkMutable();
        return super.addAll(index, c);
    }

    @Override
    public boolean addAll(Collection<? extends E> value) {
        checkMutable();
        return super.addAll(value);
    }

    @Override
    public void clear() {
        checkMutable();
        super.clear();
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof java.util.List)) {
            return false;
        }
        // Lists without RandomAccess use AbstractList's iterator comparison, since indexed gets
        // could be slow on them.
        if (!(o instanceof RandomAccess)) {
            return super.equals(o);
        }
        java.util.List<?> other = (java.util.List<?>) o;
        int size = size();
        if (size != other.size()) {
            return false;
        }
        // Elements are compared with equals in index order, and the first mismatch ends the loop.
        for (int i = 0; i < size; i++) {
            if (!get(i).equals(other.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void forEach(Consumer consumer) {
        // These overrides supply the j$ interface defaults by calling their static companion
        // implementations with this list.
        Iterable$_CC.$default$forEach(this, consumer);
    }

    /**
     * Uses the List.hashCode formula, so equal lists of other types hash alike: for elements
     * hashing to 2 and 3, 1 becomes 31 + 2 = 33, then 33 × 31 + 3 = 1026.
     */
    public int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            hash = (hash * 31) + get(i).hashCode();
        }
        return hash;
    }

    @Override
    public Stream parallelStream() {
        return Collection$_CC.$default$parallelStream(this);
    }

    public boolean remove(Object o) {
        checkMutable();
        return super.remove(o);
    }

    public boolean removeAll(Collection<?> c) {
        checkMutable();
        return super.removeAll(c);
    }

    @Override
    public boolean removeIf(Predicate predicate) {
        return Collection$_CC.$default$removeIf(this, predicate);
    }

    @Override
    public void replaceAll(UnaryOperator operator) {
        List$_CC.$default$replaceAll(this, operator);
    }

    public boolean retainAll(Collection<?> c) {
        checkMutable();
        return super.retainAll(c);
    }

    @Override
    public void sort(Comparator comparator) {
        List$_CC.$default$sort(this, comparator);
    }

    @Override
    public Spliterator spliterator() {
        return List$_CC.$default$spliterator(this);
    }

    @Override
    public Stream stream() {
        return Collection$_CC.$default$stream(this);
    }

    @Override
    public Object[] toArray(IntFunction function) {
        return Collection$_CC.$default$toArray(this, function);
    }
}
