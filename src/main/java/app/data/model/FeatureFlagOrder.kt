package app.data.model

import app.util.ordering.OrdinalOrdering

object FeatureFlagOrder: OrdinalOrdering<FeatureFlag<*>> {
    /**
     * List order and ordinal must agree. The when in ordinal fails to compile if a flag is missing, but
     * this list does not.
     */
    private val flags = listOf(
        FeatureFlag.LogActionsFlag,
        FeatureFlag.DarkModeFlag,
        FeatureFlag.LocationsFlag,
        FeatureFlag.DeviceRulesFlag,
        FeatureFlag.DelayNetworkFlag,
        FeatureFlag.ClearStoredDataFlag,
        FeatureFlag.ClearOnboardingFlag,
        FeatureFlag.ClearGlideCacheFlag
    )
    override fun values() = flags


    override fun ordinal(obj: FeatureFlag<*>): Int = when (obj) {
        FeatureFlag.LogActionsFlag -> 0
        FeatureFlag.DarkModeFlag -> 1
        FeatureFlag.LocationsFlag -> 2
        FeatureFlag.DeviceRulesFlag -> 3
        FeatureFlag.DelayNetworkFlag -> 4
        FeatureFlag.ClearStoredDataFlag -> 5
        FeatureFlag.ClearOnboardingFlag -> 6
        FeatureFlag.ClearGlideCacheFlag -> 7
    }

    /**
     * For example, LogActionsFlag against DarkModeFlag gives 0 - 1 = -1, so it sorts first.
     */
    override fun compare(first: FeatureFlag<*>, second: FeatureFlag<*>): Int =
        ordinal(first) - ordinal(second)
}
