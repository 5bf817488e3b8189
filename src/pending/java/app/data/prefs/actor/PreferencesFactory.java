package app.data.prefs.actor;

import android.content.Context;

/**
 * A factory that creates instances of {@link EncryptedPrefsFactory}.
 */
public final class PreferencesFactory implements e1.b.b {

  public final g1.a.a<Context> contextProvider;

  public PreferencesFactory(g1.a.a<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
public Object get() {
    // The context is fetched afresh for each new EncryptedPrefsFactory.
    return new EncryptedPrefsFactory(
        contextProvider.get()
    );
  }
}
