package app.inject;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.LazyKt;

public final class StoreProvider implements Factory {

  public final Provider<Context> contextProvider;

  public StoreProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    // Every get call builds a new ClientProvider from the injected context before handing it on.
    return LazyKt.lazy(new ClientProvider(context));
  }
}
