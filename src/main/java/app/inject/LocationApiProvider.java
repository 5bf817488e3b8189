/*
 * Wraps the canned-or-live location API in a DelayedLocationApi controlled by DelayGate. get
 * fetches both dependencies and delegates to the static provideLocationApi, which can also be
 * called directly without any Dagger providers.
 */
package app.inject;

import app.di.data.CannedOrLiveLocationApi;
import app.di.data.LocationApi;
import app.di.domain.DelayGate;
import app.di.domain.DelayedLocationApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocationApiProvider implements Factory {

  public final Provider<CannedOrLiveLocationApi> switcherLocationApiProvider;

  public final Provider<DelayGate> delayableApiFactoryProvider;

  public LocationApiProvider(
    Provider<CannedOrLiveLocationApi> switcherLocationApiProvider,
    Provider<DelayGate> delayableApiFactoryProvider
  ) {
    this.switcherLocationApiProvider = switcherLocationApiProvider;
    this.delayableApiFactoryProvider = delayableApiFactoryProvider;
  }

  @Override public Object get() {
    return provideLocationApi(
        switcherLocationApiProvider.get(),
        delayableApiFactoryProvider.get()
    );
  }

  public static LocationApi provideLocationApi(
    CannedOrLiveLocationApi switcherLocationApi,
    DelayGate delayableApiFactory) {
    // The constructor takes the gate first and the wrapped API second, the reverse of
    // provideLocationApi's parameter order.
    return new DelayedLocationApi(delayableApiFactory, switcherLocationApi);
  }
}
