/*
 * Turns each emitted map of app rules into one AppSelectionState for the wrapped collector. A null
 * map gives an empty row list. The all-button label and the Next button both follow
 * actor.hasSelectedItem over the new rows. Whether the screen shows close or back follows
 * actor.isEnabled.
 */
package app.rules.viewmodel

import app.recipe.AppRule
import app.ui.applock.AppLockItems.AppRow
import com.fenralio.parent.R
import kotlinx.coroutines.flow.FlowCollector

internal class AppSelectionCollector(private val collector: FlowCollector<AppSelectionState>, private val actor: ApplockRuleActor) : FlowCollector<Map<String, AppRule>?> {
    override suspend fun emit(value: Map<String, AppRule>?) {
        // Rows keep the iteration order of the map's values.
        val apps = value?.values?.toList() ?: emptyList()
        // Each rule becomes a row, checked when the rule is a selected one
        val alimts = apps.map {
            AppRow(
                it.id,
                it.name,
                it.iconUrl,
                when (it) {
                    is AppRule.AllowedApp -> true
                    is AppRule.DisallowedApp -> false
                }
            )
        }
        // When hasSelectedItem holds for the rows, the label is deselect_all and Next is enabled;
        // otherwise it is select_all and Next is disabled.
        collector.emit(
            AppSelectionState(
                allButtonTextRes = if (actor.hasSelectedItem(alimts)) R.string.deselect_all else R.string.select_all,
                items = alimts,
                backCloseButton = if (actor.isEnabled) AppSelectionState.BackCloseButton.CloseButton else AppSelectionState.BackCloseButton.BackButton,
                enableNextButton = actor.hasSelectedItem(alimts)
            )
        )
    }
}
