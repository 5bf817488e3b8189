/*
 * Dagger factory that builds a new DefaultPlacesDataLayer on each get(). It gives the layer the
 * Android Context and java.time Clock that its two providers return at that call, in that order.
 */
package app.di.context;

import android.content.Context;

import java.time.Clock;

/**
 * A factory that creates instances of {@link DefaultPlacesDataLayer}.
 */
public final class DefaultPlacesDataLayer_Factory implements dagger.internal.Factory {

  public final javax.inject.Provider<Context> contextProvider;
  public final javax.inject.Provider<Clock> clockProvider;

  public DefaultPlacesDataLayer_Factory(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<Clock> clockProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
  }

  @Override
public Object get() {
    return new DefaultPlacesDataLayer(
        contextProvider.get(),
        clockProvider.get()
    );
  }
}
