/*
 * Dagger factory that builds a new DelayGate on each get(), handing it the FeatureFlagStore that
 * clientProvider supplies at that moment.
 */
package app.di.domain;

/**
 * A factory that creates instances of {@link DelayGate}.
 */
public final class DelayGate_Factory implements dagger.internal.Factory {

  public final javax.inject.Provider<app.featureflags.FeatureFlagStore> clientProvider;

  public DelayGate_Factory(javax.inject.Provider<app.featureflags.FeatureFlagStore> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
public Object get() {
    return new DelayGate(
        clientProvider.get()
    );
  }
}
