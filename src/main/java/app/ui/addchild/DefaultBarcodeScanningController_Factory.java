package app.ui.addchild;

import android.content.Context;

import app.coroutines.DispatcherProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new DefaultBarcodeScanningController from the values the providers give at that moment; nothing
 * is cached between calls.
 */
public final class DefaultBarcodeScanningController_Factory implements Factory<DefaultBarcodeScanningController> {

    /**
     * serviceProvider holds the constructor's implementationProvider argument.
     */
    public final Provider<Context> contextProvider;
    public final Provider<DispatcherProvider> serviceProvider;

    public DefaultBarcodeScanningController_Factory(
            Provider<Context> contextProvider,
            Provider<DispatcherProvider> implementationProvider) {
        this.contextProvider = contextProvider;
        this.serviceProvider = implementationProvider;
    }

    @Override
    public DefaultBarcodeScanningController get() {
        return new DefaultBarcodeScanningController(contextProvider.get(), serviceProvider.get());
    }
}
