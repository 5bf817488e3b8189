/*
 * Dagger factory that creates a new EncryptedPrefsFactory from the Android Context supplied by
 * contextProvider, once per get() call, with no caching.
 */
package app.data.prefs.actor;

import android.content.Context;

/**
 * A factory that creates instances of {@link EncryptedPrefsFactory}.
 */
public final class PreferencesFactory implements dagger.internal.Factory {

  public final javax.inject.Provider<Context> contextProvider;

  public PreferencesFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
public Object get() {
    return new EncryptedPrefsFactory(
        contextProvider.get()
    );
  }
}
