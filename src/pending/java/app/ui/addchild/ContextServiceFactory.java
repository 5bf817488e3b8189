package app.ui.addchild;

import android.content.Context;

import app.coroutines.DispatcherProvider;

/**
 * Each get() builds a new DashboardApi from the values the providers give at that moment; nothing
 * is cached between calls.
 */
public final class ContextServiceFactory implements e1.b.b {

    /**
     * serviceProvider holds the constructor's implementationProvider argument.
     */
    public final g1.a.a<Context> contextProvider;
    public final g1.a.a<DispatcherProvider> serviceProvider;

    public ContextServiceFactory(
            g1.a.a<Context> contextProvider,
            g1.a.a<DispatcherProvider> implementationProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = implementationProvider;
    }

    @Override
    public Object get() {
        return new DashboardApi(contextProvider.get(), serviceProvider.get());
    }
}
