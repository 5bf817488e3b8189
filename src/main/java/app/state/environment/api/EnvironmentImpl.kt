/*
 * Builds one DefaultEnvironmentProvider at construction and returns that same instance from every
 * provider() call, while each createScope() call makes a new StateScope.
 */
package app.state.environment.api

import app.debugger.input.EventSink
import app.state.EnvironmentProvider
import app.state.Keyed
import app.state.environment.DefaultEnvironmentProvider
import app.state.environment.StateScope

/**
 * The no-op flavour's environment component: it always supplies [defaultEnvironment].
 */
class EnvironmentImpl(defaultEnvironment: Keyed, marker: Any?) : EnvironmentComponent {
    private val provider = DefaultEnvironmentProvider(defaultEnvironment)

    override fun createScope(): EventSink = StateScope()

    override fun provider(): EnvironmentProvider<Keyed> = provider
}
