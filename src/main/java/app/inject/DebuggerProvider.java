/*
 * Assembles the debugger input component from four debugger modules plus a no-op module and
 * publishes it through the shared InputComponentHolder. Each dependency is fetched once per get
 * call, and one EventSink is taken from each: the network component, new scopes from the feature
 * flag and environment components, and the analytics recorder.
 */
package app.inject;

import app.data.model.AppEnvironment;
import dagger.internal.Factory;
import app.debugger.analytics.AnalyticsProvider;
import app.featureflags.FeatureFlagComponent;
import app.debugger.input.EventSink;
import app.input.component.InputComponentHolder;
import app.input.component.binding.InputComponentImpl;
import app.component.noop.NoopModule;
import app.component.provider.ComponentProvider;
import app.state.StateComponent;
import javax.inject.Provider;
import kotlin.collections.CollectionsKt;

import java.util.List;

public final class DebuggerProvider implements Factory {

  public final Provider<ComponentProvider> debuggerNetworkProvider;

  public final Provider<FeatureFlagComponent> debuggerFeatureFlagsProvider;

  public final Provider<StateComponent<AppEnvironment>> debuggerEnvironmentProvider;

  public final Provider<AnalyticsProvider> debuggerAnalyticsProvider;

  public DebuggerProvider(
    Provider<ComponentProvider> debuggerNetworkProvider,
    Provider<FeatureFlagComponent> debuggerFeatureFlagsProvider,
    Provider<StateComponent<AppEnvironment>> debuggerEnvironmentProvider,
    Provider<AnalyticsProvider> debuggerAnalyticsProvider
  ) {
    this.debuggerNetworkProvider = debuggerNetworkProvider;
    this.debuggerFeatureFlagsProvider = debuggerFeatureFlagsProvider;
    this.debuggerEnvironmentProvider = debuggerEnvironmentProvider;
    this.debuggerAnalyticsProvider = debuggerAnalyticsProvider;
  }

  @Override
  public Object get() {
    ComponentProvider debuggerNetwork = debuggerNetworkProvider.get();
    FeatureFlagComponent debuggerFeatureFlags = debuggerFeatureFlagsProvider.get();
    StateComponent<AppEnvironment> debuggerEnvironment = debuggerEnvironmentProvider.get();
    AnalyticsProvider debuggerAnalytics = debuggerAnalyticsProvider.get();
    // The list keeps this order, network, feature flags, environment, analytics, then NoopModule
    // last; createScope is called again on every get, so each call builds new scopes.
    List<EventSink> debuggerPlugins = CollectionsKt.listOf(new EventSink[]{
        debuggerNetwork.getComponent(),
        debuggerFeatureFlags.createScope(),
        debuggerEnvironment.createScope(),
        debuggerAnalytics.getRecorder(),
        NoopModule.INSTANCE
    });
    // Installs a fresh core implementation on the shared holder, which is then provided
    InputComponentHolder holder = InputComponentHolder.INSTANCE;
    // The static field is overwritten on every get call, so the holder returned always points at
    // the plugin list from the most recent call.
    InputComponentHolder.componentInstance = new InputComponentImpl(debuggerPlugins);
    return holder;
  }
}
