/*
 * Pulls the EnvironmentProvider for AppEnvironment out of the environment StateComponent so it can
 * be injected on its own, without the rest of the component.
 */
package app.inject;

import app.data.model.AppEnvironment;
import dagger.internal.Factory;
import app.state.EnvironmentProvider;
import app.state.StateComponent;
import javax.inject.Provider;

import java.util.Objects;

public final class DebuggerEnvironmentProvider implements Factory {

  public final Provider<StateComponent<AppEnvironment>> debuggerEnvironmentProvider;

  public DebuggerEnvironmentProvider(Provider<StateComponent<AppEnvironment>> debuggerEnvironmentProvider) {
    this.debuggerEnvironmentProvider = debuggerEnvironmentProvider;
  }

  @Override public Object get() {
    StateComponent<AppEnvironment> debuggerEnvironment = debuggerEnvironmentProvider.get();
    EnvironmentProvider<AppEnvironment> environmentProvider = debuggerEnvironment.provider();
    // When the component returns null, this throws NullPointerException with the given message
    // instead of injecting a null provider; otherwise the provider is returned as is.
    Objects.requireNonNull(environmentProvider, "Cannot return null from a non-@Nullable @Provides method");
    return environmentProvider;
  }
}
