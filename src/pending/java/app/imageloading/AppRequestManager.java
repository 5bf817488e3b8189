/*
 * Request manager that makes every builder it creates an AppRequestBuilder and every options
 * object passed to t an AppRequestOptions.
 */
package app.imageloading;

import android.content.Context;

import f.c.a.o.m;

public class AppRequestManager extends f.c.a.i {

    public AppRequestManager(f.c.a.c glide, f.c.a.o.h lifecycle, m treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options of any other type are applied onto a fresh AppRequestOptions first, so super.t
     * always receives an AppRequestOptions.
     */
    @Override
    public void t(f.c.a.r.g options) {
        if (options instanceof AppRequestOptions) {
            super.t(options);
        } else {
            final AppRequestOptions converted = new AppRequestOptions().applyOptions(options);
            super.t(converted);
        }
    }

    @Override
    public f.c.a.h g(Class resourceClass) {
        return new AppRequestBuilder<>(f_4, this, resourceClass, g_3);
    }

    @Override
    public f.c.a.h k() {
        return (AppRequestBuilder) super.k();
    }

    @Override
    public f.c.a.h n() {
        return (AppRequestBuilder) super.n();
    }

    /**
     * p and q both start from n(), then set the resource id or string on that builder.
     */
    @Override
    public f.c.a.h p(Integer resourceId) {
        return (AppRequestBuilder) n().G(resourceId);
    }

    @Override
    public f.c.a.h q(String string) {
        f.c.a.h builder = n();
        builder.I(string);
        return (AppRequestBuilder) builder;
    }

}
