package app.ui.child.rules

import app.rules.viewmodel.RuleEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow

/**
 * A flow that turns each upstream event into a [RuleEvent.Update] built from the current rule settings.
 */
class RuleStateFlow(
    private val upstream: Flow<Unit>,
    private val ruleSettings: RuleSettingsFragment.RuleSettings
) : Flow<RuleEvent.Update> by flow(
    {
        /**
         * Settings are read at each emission, not at construction. Nothing is emitted until
         * upstream emits.
         */
        upstream.collect {
            emit(
                RuleEvent.Update(
                    ruleSettings.childIdentifier,
                    ruleSettings.name,
                    ruleSettings.value
                )
            )
        }
    })
