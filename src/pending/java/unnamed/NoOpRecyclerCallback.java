/*
 * Two shared Function2 instances that take a View and a RecyclerView and return 0.0f, ignoring
 * both arguments beyond their casts. Kinds 0 and 1 behave the same, and any other kind throws
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class NoOpRecyclerCallback extends Lambda implements Function2 {
    public static final NoOpRecyclerCallback ZERO = new NoOpRecyclerCallback(0);
    public static final NoOpRecyclerCallback ONE = new NoOpRecyclerCallback(1);

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            View receiver = (View) p1;
            // Both casts run first, so a first argument that is not a View, or a second that is
            // not a RecyclerView, throws ClassCastException.
            RecyclerView receiver2 = (RecyclerView) p2;
            h1.o.c.k.e(receiver, "<anonymous parameter 0>");
            h1.o.c.k.e(receiver2, "<anonymous parameter 1>");
            // Because invoke returns Object, 0.0f is autoboxed to a Float, and callers must treat
            // the result as Float.
            return 0.0f;
        }
        View receiver3 = (View) p1;
        RecyclerView receiver22 = (RecyclerView) p2;
        h1.o.c.k.e(receiver3, "<anonymous parameter 0>");
        h1.o.c.k.e(receiver22, "<anonymous parameter 1>");
        return 0.0f;
    }
    public final int kind;

    public NoOpRecyclerCallback(int kind) {
        super(2);
        this.kind = kind;
    }
}
