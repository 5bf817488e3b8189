/*
 * d() builds a new ActorViewModelProvider on each call. It passes source cast to d1.v.c, a null
 * second argument, and listener cast to ActorViewModel.ViewModelFactory. Indexes 0, 1 and 2 build
 * the same kind of provider from the same fields.
 */
package unnamed;

import app.viewmodel.common.ActorViewModel;
import app.viewmodel.common.ActorViewModelProvider;

public final class DataSourceFactory extends h1.o.c.l implements h1.o.b.a {
    public final Object listener;
    public final Object second;
    public final Object source;
    public final int i;

    public DataSourceFactory(int i, Object source, Object second, Object listener) {
        super(0);
        this.i = i;
        this.source = source;
        this.second = second;
        this.listener = listener;
    }

    @Override // h1.o.b.a
    public final Object d() {
        switch (i) {
            case 0:
                // Each call returns a fresh provider, so a caller that needs one shared instance
                // must keep the result.
                return new ActorViewModelProvider<>((d1.v.c) this.source, null, (ActorViewModel.ViewModelFactory) this.listener);
            case 1:
                return new ActorViewModelProvider<>((d1.v.c) this.source, null, (ActorViewModel.ViewModelFactory) this.listener);

            case 2:
                return new ActorViewModelProvider<>((d1.v.c) this.source, null, (ActorViewModel.ViewModelFactory) this.listener);
            default:
                // Any index above 2 or below 0 raises a NullPointerException via throw null.
                throw null;
        }
    }
}
