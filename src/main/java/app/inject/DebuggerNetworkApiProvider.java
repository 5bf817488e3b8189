/*
 * Exposes the Interceptor held by the network ComponentProvider as a binding of its own, so the
 * HTTP client setup can use it directly.
 */
package app.inject;

import dagger.internal.Factory;
import app.component.provider.ComponentProvider;
import app.component.provider.Interceptor;
import javax.inject.Provider;

import java.util.Objects;

public final class DebuggerNetworkApiProvider implements Factory {

  public final Provider<ComponentProvider> debuggerNetworkProvider;

  public DebuggerNetworkApiProvider(Provider<ComponentProvider> debuggerNetworkProvider) {
    this.debuggerNetworkProvider = debuggerNetworkProvider;
  }

  @Override public Object get() {
    ComponentProvider debuggerNetwork = debuggerNetworkProvider.get();
    Interceptor interceptor = debuggerNetwork.getInterceptor();
    // Throws NullPointerException with this message when the component has no interceptor, so a
    // null is never injected.
    Objects.requireNonNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
    return interceptor;
  }
}
