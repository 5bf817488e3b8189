package app.inject;

import android.content.Context;

import app.location.geocode.CoLocationSettings;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a CoLocationSettings bound to the application context instead of the injected context,
 * which may be short-lived.
 */
public final class AppContextProvider implements Factory {

  public final Provider<Context> contextProvider;

  public AppContextProvider(
    Provider<Context> contextProvider
  ) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    Context applicationContext = context.getApplicationContext();
    return new CoLocationSettings(applicationContext);
  }
}
