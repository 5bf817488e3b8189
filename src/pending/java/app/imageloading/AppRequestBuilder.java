package app.imageloading;

import android.content.Context;

import f.c.a.n.l;
import f.c.a.n.m;
import f.c.a.n.t.j;
import f.c.a.n.v.c.k;

public class AppRequestBuilder<TranscodeType> extends f.c.a.h<TranscodeType> implements Cloneable {
    public AppRequestBuilder(f.c.a.c glide, f.c.a.i requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Calls the superclass A for its effect on this builder, ignores what it returns and hands
     * back this instead.
     */
    @Override
    public f.c.a.h A(f.c.a.r.f_2 value) {
        super.A(value);
        return this;
    }

    @Override
    public f.c.a.h B_2(f.c.a.r.a options) {
        return (AppRequestBuilder) super.B_2(options);
    }

    @Override
    public f.c.a.h G(Integer resourceId) {
        return (AppRequestBuilder) super.G(resourceId);
    }

    @Override
    public f.c.a.h H(Object model) {
        K = model;
        N = true;
        return this;
    }

    @Override
    public f.c.a.h I(String string) {
        K = string;
        N = true;
        return this;
    }

    /**
     * The cast throws ClassCastException if the superclass copy is not an AppRequestBuilder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    /**
     * Delegates to the superclass B_2, not b, so this returns the same as the B_2 override on this
     * class.
     */
    @Override
    public f.c.a.r.a b(f.c.a.r.a options) {
        return (AppRequestBuilder) super.B_2(options);
    }

    /**
     * Routes through this class's clone(), so the copy is typed AppRequestBuilder.
     */
    @Override
    public f.c.a.r.a d_4() {
        return clone();
    }

    @Override
    public f.c.a.r.a f(Class resourceClass) {
        return (AppRequestBuilder) super.f(resourceClass);
    }

    @Override
    public f.c.a.r.a h(j value) {
        return (AppRequestBuilder) super.h(value);
    }

    @Override
    public f.c.a.r.a i(k value) {
        return (AppRequestBuilder) super.i(value);
    }

    @Override
    public f.c.a.r.a l() {
        return (AppRequestBuilder) super.l();
    }

    @Override
    public f.c.a.r.a m() {
        return (AppRequestBuilder) super.m();
    }

    @Override
    public f.c.a.r.a o() {
        return (AppRequestBuilder) super.o();
    }

    @Override
    public f.c.a.r.a q(int first, int second) {
        return (AppRequestBuilder) super.q(first, second);
    }

    @Override
    public f.c.a.r.a r(f.c.a.g value) {
        return (AppRequestBuilder) super.r(value);
    }

    @Override
    public f.c.a.r.a u(m key, Object value) {
        return (AppRequestBuilder) super.u(key, value);
    }

    @Override
    public f.c.a.r.a v(l value) {
        return (AppRequestBuilder) super.v(value);
    }

    @Override
    public f.c.a.r.a w(boolean flag) {
        return (AppRequestBuilder) super.w(flag);
    }

    @Override
    public f.c.a.r.a z(boolean flag) {
        return (AppRequestBuilder) super.z(flag);
    }
}
