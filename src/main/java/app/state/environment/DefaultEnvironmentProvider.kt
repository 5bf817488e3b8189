/*
 * Provider that always returns the environment given at construction, never changing.
 */
package app.state.environment

import app.state.EnvironmentProvider
import app.state.Keyed

class DefaultEnvironmentProvider<T : Keyed>(
  val defaultEnvironment: T
) : EnvironmentProvider<T> {

  override fun get(): T {
    return defaultEnvironment
  }

}
