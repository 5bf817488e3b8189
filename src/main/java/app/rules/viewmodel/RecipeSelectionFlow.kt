/*
 * Maps each wizard state from upstream into a DeviceRuleWizardState that carries the actor's
 * current recipe, the upstream recipe builder, the package types, a navigation event and the
 * saving flag. The recipe is read from the actor at the moment each value arrives, not captured
 * once.
 */
package app.rules.viewmodel

import app.viewmodel.common.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class RecipeSelectionFlow(
    private val upstream: Flow<DeviceRuleWizardViewModel.WizardState>,
    private val actor: DeviceRuleWizardViewModel
) : Flow<DeviceRuleWizardState> {
    override suspend fun collect(collector: FlowCollector<DeviceRuleWizardState>) {
        upstream.collect { upstream ->
            val recipeBuilder = upstream.recipeBuilder
            // The event pairs the navigation action, which may be null, with a NavigatedTo event
            // for its destinations. When there is no navigation, the destination list is empty.
            val event = Event<RuleEvent, DeviceRuleWizardState.NavigationAction?>(
                upstream.navigation,
                RuleEvent.NavigatedTo(upstream.navigation?.destinations ?: listOf())
            )
            // Both wizard states share the recipe, builder and event; they differ only in package
            // types and the saving flag.
            when (upstream) {
                is DeviceRuleWizardViewModel.WizardState.InWizard -> collector.emit(
                    DeviceRuleWizardState(
                        actor.recipe,
                        recipeBuilder,
                        upstream.packageTypes,
                        event,
                        upstream.isSavingRule
                    )
                )
                // Outside the wizard, no package types are offered and saving is always reported
                // as false, whatever the upstream says.
                DeviceRuleWizardViewModel.WizardState.NotInWizard -> collector.emit(
                    DeviceRuleWizardState(
                        actor.recipe,
                        recipeBuilder,
                        emptyList(),
                        event,
                        false
                    )
                )
            }
        }
    }
}
