/*
 * Orders dark mode options by mapping each to a fixed ordinal and subtracting; values() lists the
 * same three in that order, so the list and ordinal must stay in step.
 */
package app.data.model

import app.data.model.FeatureFlag.DarkModeFlag
import app.util.ordering.OrdinalOrdering

/** A comparator for [DarkModeFlag.DarkModeOption]s. Sorts by follow system, then dark, and last light. */
object RuleTypeComparator : OrdinalOrdering<DarkModeFlag.DarkModeOption> {

    /** The options, in sort order. */
    private val types =
        listOf(
            DarkModeFlag.DarkModeOption.FollowSystemOption,
            DarkModeFlag.DarkModeOption.DarkOption,
            DarkModeFlag.DarkModeOption.LightOption)

    override fun values(): List<DarkModeFlag.DarkModeOption> = types

    override fun ordinal(obj: DarkModeFlag.DarkModeOption): Int =
        when (obj) {
            DarkModeFlag.DarkModeOption.FollowSystemOption -> 0
            DarkModeFlag.DarkModeOption.DarkOption -> 1
            DarkModeFlag.DarkModeOption.LightOption -> 2
        }

    override fun compare(
        first: DarkModeFlag.DarkModeOption,
        second: DarkModeFlag.DarkModeOption
    ): Int {
        val firstOrdinal = ordinal(first)
        val secondOrdinal = ordinal(second)
        // Ordinals span 0 to 2, so the difference stays within -2 to 2; light against follow
        // system gives 2 - 0 = 2, placing light after.
        return firstOrdinal - secondOrdinal
    }
}
