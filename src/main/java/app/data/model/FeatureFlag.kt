/*
 * Declares each app feature flag as a singleton that wraps its setting definition from
 * app.featureflags. Most flags are Boolean toggles built from a key, a label and an initial value.
 * Dark mode is instead an enumeration over its own keyed options, given an initial option and a
 * comparator. The out variance lets any flag be held as FeatureFlag<*> or widened to a supertype.
 */
package app.data.model

import app.featureflags.KeyedFeature

/**
 * setting is the wrapped definition, and T is the type of value it yields: Boolean for toggles,
 * DarkModeOption for dark mode.
 */
sealed class FeatureFlag<out T>(val setting: app.featureflags.FeatureFlag<T>) {
    object LogActionsFlag: FeatureFlag<Boolean>(
        app.featureflags.FeatureFlag.Toggle(
            key = "log-actions-and-states",
            "Log all Actions and States",
            false
        )
    )
    /**
     * LightOption sits in the same position that the toggles use for their initial Boolean.
     */
    object DarkModeFlag: FeatureFlag<DarkModeFlag.DarkModeOption>(
        app.featureflags.FeatureFlag.Enumeration(
            key = "dark-mode-config",
            "Dark Mode Config",
            DarkModeOption.LightOption,
            RuleTypeComparator
        )
    ) {
        /**
         * Each option's key satisfies KeyedFeature. name is only a constructor parameter, not a
         * stored property.
         */
        sealed class DarkModeOption(override val key: String, name: String): KeyedFeature {
            object FollowSystemOption: DarkModeOption("follow-system", "Follow System")
            object DarkOption: DarkModeOption("dark", "Dark Mode")
            object LightOption: DarkModeOption("light", "Light Mode")

            companion object
        }
    }
    object DelayNetworkFlag: FeatureFlag<Boolean>(
        app.featureflags.FeatureFlag.Toggle(
            "delay-network",
            "Delay network requests (1500ms)",
            false
        )
    )
    /**
     * Device rules and locations are the only toggles created with true. All the other toggles
     * start at false.
     */
    object DeviceRulesFlag: FeatureFlag<Boolean>(
        app.featureflags.FeatureFlag.Toggle(
            "enable-device-rules",
            "Enable device rules",
            true
        )
    )

    object LocationsFlag: FeatureFlag<Boolean>(
        app.featureflags.FeatureFlag.Toggle(
            "enable-locations",
            "Enable locations",
            true
        )
    )
    /**
     * The three clear flags only describe startup or enable-time actions in their labels. This
     * class defines them but does not perform those actions.
     */
    object ClearStoredDataFlag: FeatureFlag<Boolean>(
        app.featureflags.FeatureFlag.Toggle(
            key = "clear-stored-data",
            "Clear current environment's stored data on startup",
            false
        )
    )
    object ClearOnboardingFlag: FeatureFlag<Boolean>(
        app.featureflags.FeatureFlag.Toggle(
            key = "clear-onboarding",
            "Clear current environment's stored onboarding status on startup",
            false
        )
    )
    object ClearGlideCacheFlag: FeatureFlag<Boolean>(
        app.featureflags.FeatureFlag.Toggle(
            key = "clear-glide-cache",
            "Clear Glide's caches upon enabling",
            false
        )
    )

    companion object
}
