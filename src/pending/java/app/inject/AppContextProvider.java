package app.inject;

import android.content.Context;

import com.patloew.colocation.CoLocationImpl;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provides a CoLocationImpl bound to the application context instead of the injected context,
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
    return new CoLocationImpl(applicationContext);
  }
}
