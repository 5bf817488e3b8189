/*
 * Registers three decorations and two item conditions on a DecorationRegistry in a fixed order.
 * The status decoration comes first, then the duration-row condition and the two decorations built
 * from filtered itemsFlow streams. The switch condition comes last. BackgroundConfigurer and
 * SwitchConditionLambda receive the registry scope as their argument.
 */
package app.ui.applock

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.delegate.DecorationRegistry

class RecyclerBindingLambda(
    val fragment: ApplockFragmentImpl,
    val recyclerView: RecyclerView
) : (DecorationRegistry) -> Unit {
    override fun invoke(registry: DecorationRegistry) {
        registry.addDecoration(
            { isStatusIndex }, DefaultConfigurer.STATUS
        )
        registry.applyItemCondition(
            IS_DURATION_ROW_CONDITION,
            { setDuration(2.dp) }
        )
        registry.addDecoration(
            itemsFlow().mapItems().filterItems(FrequentlyAccessedApplistPredicate()),
            BackgroundConfigurer(this)
        )
        registry.addDecoration(
            itemsFlow().filterItems(HeaderPredicate()),
            DefaultConfigurer.HEADER
        )
        registry.applyItemCondition(
            itemsFlow(),
            SwitchConditionLambda(this)
        )
    }
}
