/*
 * Options subclass whose overrides keep AppRequestOptions as the runtime result type: most call
 * the superclass method and cast, k sets y directly, and clone goes through d_4.
 * AppRequestManager.t converts incoming options into this type with applyOptions.
 */
package app.imageloading;

import f.c.a.n.l;
import f.c.a.n.m;
import f.c.a.n.t.j;
import f.c.a.n.v.c.k;

public final class AppRequestOptions extends f.c.a.r.g implements Cloneable {

    // Applies the given options and keeps this class as the result type
    public AppRequestOptions applyOptions(f.c.a.r.a<?> options) {
        // Uses the same superclass b as the b override below, so both give the same result; the
        // cast throws ClassCastException if a different type comes back.
        return (AppRequestOptions) super.b(options);
    }

    @Override
    public f.c.a.r.a b(f.c.a.r.a options) {
        return (AppRequestOptions) super.b(options);
    }

    @Override
    public f.c.a.r.a c() {
        return (AppRequestOptions) super.c();
    }

    /**
     * Returns the superclass d_4 copy, not super.clone(), so clone() and d_4() yield the same kind
     * of object.
     */
    @Override
    public Object clone() {
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public f.c.a.r.a d_4() {
        return (AppRequestOptions) super.d_4();
    }

    @Override
    public f.c.a.r.a f(Class resourceClass) {
        return (AppRequestOptions) super.f(resourceClass);
    }

    @Override
    public f.c.a.r.a h(j value) {
        return (AppRequestOptions) super.h(value);
    }

    @Override
    public f.c.a.r.a i(k value) {
        return (AppRequestOptions) super.i(value);
    }

    /**
     * Sets y and returns this without calling the superclass k, so nothing else the superclass k
     * does runs here.
     */
    @Override
    public f.c.a.r.a k() {
        y = true;
        return this;
    }

    @Override
    public f.c.a.r.a l() {
        return (AppRequestOptions) super.l();
    }

    @Override
    public f.c.a.r.a m() {
        return (AppRequestOptions) super.m();
    }

    @Override
    public f.c.a.r.a o() {
        return (AppRequestOptions) super.o();
    }

    @Override
    public f.c.a.r.a q(int first, int second) {
        return (AppRequestOptions) super.q(first, second);
    }

    @Override
    public f.c.a.r.a r(f.c.a.g value) {
        return (AppRequestOptions) super.r(value);
    }

    @Override
    public f.c.a.r.a u(m key, Object value) {
        return (AppRequestOptions) super.u(key, value);
    }

    @Override
    public f.c.a.r.a v(l value) {
        return (AppRequestOptions) super.v(value);
    }

    @Override
    public f.c.a.r.a w(boolean flag) {
        return (AppRequestOptions) super.w(flag);
    }

    @Override
    public f.c.a.r.a z(boolean flag) {
        return (AppRequestOptions) super.z(flag);
    }

}
