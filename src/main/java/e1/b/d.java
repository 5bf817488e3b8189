/*
 * Builds an unmodifiable set from the values of the individual providers in a and every element of
 * the collections supplied by b. Each call to get() queries all the providers again. Null values
 * throw, duplicates collapse, and when both lists are empty the result is an empty set.
 */
package e1.b;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class d<T> implements b {
    public static final int c_3 = 0;

    public final List<javax.inject.Provider<T>> a;
    public final List<javax.inject.Provider<Collection<T>>> b;

    public d(
            List individualProviders,
            List collectionProviders,
            Object marker) {
        this.a = individualProviders;
        this.b = collectionProviders;
    }

    static {
        c.a(Collections.emptySet());
    }

    public Object get() {
        int size = a.size();
        List<Collection<T>> list = new ArrayList(b.size());
        for (int i2 = 0; i2 < b.size(); i2++) {
            Collection<T> collection = b.get(i2).get();
            size += collection.size();
            list.add(collection);
        }
        // Capacity large enough to hold every element without rehashing
        int capacity = size < 3 ? size + 1
                : size < 1 << 30 ? (int) (size / 0.75f + 1) : Integer.MAX_VALUE;
        // Worked example: 10 elements give a capacity of (int)(10 / 0.75 + 1) = 14, and 2 elements
        // give 3.
        Set<T> set = new HashSet(capacity);
        for (int i2 = 0; i2 < a.size(); i2++) {
            // Because equal elements collapse, the set can end up smaller than size, which counts
            // every value.
            set.add(Objects.requireNonNull(a.get(i2).get()));
        }
        for (int i3 = 0, size2 = list.size(); i3 < size2; i3++) {
            for (T element : list.get(i3)) {
                set.add(Objects.requireNonNull(element));
            }
        }
        return Collections.unmodifiableSet(set);
    }
}
