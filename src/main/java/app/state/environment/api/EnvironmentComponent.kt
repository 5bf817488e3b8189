/*
 * State component fixed to Keyed environments, with nothing added.
 */
package app.state.environment.api

import app.state.Keyed
import app.state.StateComponent

interface EnvironmentComponent : StateComponent<Keyed>
