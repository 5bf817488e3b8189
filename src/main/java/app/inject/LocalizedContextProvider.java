/*
 * Builds a CoGeocoderImpl from the application context, the default Locale and the IO dispatcher
 * taken from DispatcherProvider.
 */
package app.inject;

import android.content.Context;

import app.coroutines.DispatcherProvider;
import app.location.geocode.CoGeocoderImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

import java.util.Locale;

public final class LocalizedContextProvider implements Factory {

  public final Provider<DispatcherProvider> dispatchersProvider;
  public final Provider<Context> contextProvider;

  public LocalizedContextProvider(
    Provider<DispatcherProvider> dispatchersProvider,
    Provider<Context> contextProvider
  ) {
    this.dispatchersProvider = dispatchersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    DispatcherProvider dispatchers = dispatchersProvider.get();
    Context context = contextProvider.get();
    CoroutineDispatcher dispatcher = dispatchers.getIoDispatcher();
    // The default locale is read when get runs, so each geocoder is built with the locale in
    // effect at that moment.
    Locale locale = Locale.getDefault();
    // Passing the application context stops the geocoder from keeping the injected context alive,
    // which may be shorter-lived.
    Context applicationContext = context.getApplicationContext();
    return new CoGeocoderImpl(applicationContext, locale, dispatcher);
  }
}
