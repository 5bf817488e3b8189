/*
 * Global slot for the environment component; reading before assignment throws.
 */
package app.state.environment

import app.state.environment.api.EnvironmentComponent

object EnvironmentHolder {
  lateinit var environment: EnvironmentComponent
}
