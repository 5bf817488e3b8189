/*
 * Shows the rule types as a list whose rows each have an icon, a title and a subtitle, and turns
 * row clicks into FeaturesEvent values on the public events flow. The when in createViewHolder
 * must cover every Kind, so TYPE is the only view type, and it builds a RuleTypeViewHolder. Each
 * bind starts a new click collection in the scope, and the mapped actions go to eventsFlow.
 */
package app.ui.child.rules

import android.view.ViewGroup
import app.coroutines.DispatcherProvider
import app.rules.viewmodel.FeaturesEvent
import app.databinding.RuleTypeBindingBase
import app.ui.adapter.delegate.BaseViewHolder
import app.ui.adapter.delegate.SealedListAdapter
import app.ui.adapter.delegate.enumListOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.view.clicks

class DeviceRuleTypeAdapter(
    dispatchers: DispatcherProvider,
    scope: CoroutineScope
) : SealedListAdapter<RuleType, RuleType.Kind>(
    dispatchers,
    scope,
    enumListOf(RuleType.Kind.values(), RuleType.Kind::class.java),
    SealedListAdapter.ItemDiffCallback()
) {
    /**
     * This flow has no replay and no buffer. With subscribers present, emit suspends until every
     * subscriber has taken the value. A click made while events has no subscriber is dropped.
     */
    private val eventsFlow = MutableSharedFlow<FeaturesEvent>()
    val events: SharedFlow<FeaturesEvent> = eventsFlow

    override fun createViewHolder(parent: ViewGroup, viewType: RuleType.Kind): BaseViewHolder<RuleType, *> =
        when (viewType) {
            RuleType.Kind.TYPE -> RuleTypeViewHolder(parent)
        }

    inner class RuleTypeViewHolder(parent: ViewGroup) :
        BaseViewHolder<RuleType, RuleTypeBindingBase>(parent, RuleTypeInflater) {

        override fun bind(item: RuleType) {
            val ruleType = item as RuleType
            binding.apply {
                iconView.setImageResource(ruleType.iconResId)
                titleView.setText(ruleType.titleResId)
                subtitleView.setText(ruleType.descriptionResId)

                // Each click emits the feature action of this rule type to the adapter's events
                StateMappingFlow(contentLayout.clicks(), this@RuleTypeViewHolder, ruleType)
                    .onEach { eventsFlow.emit(it) }
                    .launchIn(scope)
            }
        }
    }
}
