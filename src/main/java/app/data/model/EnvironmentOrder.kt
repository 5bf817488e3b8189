/*
 * Gives the environments a fixed order for listing and sorting, with Canned first and Production
 * second.
 */
package app.data.model

import app.util.ordering.OrdinalOrdering

object EnvironmentOrder: OrdinalOrdering<AppEnvironment> {
    private val environments = listOf(
        AppEnvironment.CannedEnvironment,
        AppEnvironment.ProductionEnvironment
    )
    override fun values(): List<AppEnvironment> = environments

    override fun ordinal(obj: AppEnvironment): Int = when (obj) {
        AppEnvironment.CannedEnvironment -> 0
        AppEnvironment.ProductionEnvironment -> 1
    }

    /**
     * With ordinals 0 and 1, compare(Canned, Production) returns -1 and the reverse returns 1.
     */
    override fun compare(first: AppEnvironment, second: AppEnvironment): Int =
        ordinal(first) - ordinal(second)
}
