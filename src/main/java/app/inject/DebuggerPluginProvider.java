/*
 * Exposes the InputEventHandler owned by the InputProvider as its own binding, so input consumers
 * depend only on the handler.
 */
package app.inject;

import dagger.internal.Factory;
import app.debugger.input.InputEventHandler;
import app.debugger.input.InputProvider;
import javax.inject.Provider;

import java.util.Objects;

public final class DebuggerPluginProvider implements Factory {

  public final Provider<InputProvider> debuggerCoreProvider;

  public DebuggerPluginProvider(Provider<InputProvider> debuggerCoreProvider) {
    this.debuggerCoreProvider = debuggerCoreProvider;
  }

  @Override
  public Object get() {
    InputProvider debuggerCore = debuggerCoreProvider.get();
    InputEventHandler eventHandler = debuggerCore.getInputHandler();
    // A null handler is rejected with NullPointerException and this message instead of being
    // injected.
    Objects.requireNonNull(eventHandler, "Cannot return null from a non-@Nullable @Provides method");
    return eventHandler;
  }
}
