/*
 * Defines the two app environments as singleton objects, each identified by a fixed string key
 * through Keyed.
 */
package app.data.model

import app.state.Keyed

sealed class AppEnvironment: Keyed {
    object CannedEnvironment: AppEnvironment() {
        override val key: String = "canned"
    }
    object ProductionEnvironment: AppEnvironment() {
        override val key: String = "production"
    }

    companion object
}
