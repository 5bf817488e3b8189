/*
 * Returns the shared ComponentProviderImpl singleton after installing a new ComponentScope, built
 * with null, into its static componentInstance field.
 */
package app.inject;

import dagger.internal.Factory;
import app.component.provider.impl.ComponentProviderImpl;
import app.component.provider.impl.scope.ComponentScope;

public final class DebuggerNetworkModuleProvider implements Factory {

  @Override public Object get() {
    ComponentProviderImpl holder = ComponentProviderImpl.INSTANCE;
    // Runs on every get call, so each call replaces whatever scope an earlier call installed.
    ComponentProviderImpl.componentInstance = new ComponentScope(null);
    return holder;
  }

  public static final class InstanceHolder {
    public static final DebuggerNetworkModuleProvider INSTANCE = new DebuggerNetworkModuleProvider();
  }
}
