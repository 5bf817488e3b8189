/*
 * d() returns the fragment object given at construction, cast to androidx Fragment, for any index
 * from 0 to 23; the index changes nothing about the result. Nothing is created, so every call
 * returns the same reference.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends h1.o.c.l implements h1.o.b.a {
    public final Object fragment;
    public final int i;

    public FragmentProvider(int i, Object fragment) {
        super(0);
        this.i = i;
        this.fragment = fragment;
    }

    @Override // h1.o.b.a
    public final Object d() {

        switch (i) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                // A ClassCastException arises here if the stored object is not a Fragment.
                return (Fragment) this.fragment;
            // Indexes below 0 or above 23 raise a NullPointerException through throw null.
            default:
                throw null;
        }
    }
}
