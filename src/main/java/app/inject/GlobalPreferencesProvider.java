/*
 * Opens the app-wide SharedPreferences file named global_shared_pref in private mode, using the
 * injected context.
 */
package app.inject;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GlobalPreferencesProvider implements Factory {

  public final Provider<Context> contextProvider;

  public GlobalPreferencesProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public Object get() {
    Context context = contextProvider.get();
    // MODE_PRIVATE limits the file to this app, and the same name returns the same preferences on
    // every call.
    SharedPreferences sharedPreferences = context.getSharedPreferences("global_shared_pref", Context.MODE_PRIVATE);
    return sharedPreferences;
  }
}
