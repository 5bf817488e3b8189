package app.ui.child.rules

import android.os.SystemClock
import androidx.fragment.app.Fragment
import app.ui.adapter.delegate.MarginDecoration.MarginBuilder
import com.fenralio.parent.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** Sets each rule type but the last apart from the next by the rules list's top space. */
class RuleTypeDividerConfigurer(private val fragment: Fragment) : (MarginBuilder<RuleType, RuleType.Kind, List<RuleType>>) -> Unit {
    override fun invoke(builder: MarginBuilder<RuleType, RuleType.Kind, List<RuleType>>) =
        builder.setBottomProvider { fragment.resources.getDimensionPixelSize(R.dimen.device_rules_rules_top_space) }
}

/** Leaves the rules list's bottom space below the last rule type. */
object LastRuleTypeConfigurer : (MarginBuilder<RuleType, RuleType.Kind, List<RuleType>>) -> Unit {
    override fun invoke(builder: MarginBuilder<RuleType, RuleType.Kind, List<RuleType>>) =
        builder.setBottomProvider { builder.context.resources.getDimensionPixelSize(R.dimen.device_rules_rule_always_bottom_space) }
}

/** Passes an event on only when the last one passed is at least [windowMillis] old, so a double tap acts once. */
fun <T> throttleEvents(events: Flow<T>, windowMillis: Long = 300): Flow<T> = flow {
    var last = -windowMillis
    events.collect {
        val now = SystemClock.uptimeMillis()
        if (now - last >= windowMillis) {
            last = now
            emit(it)
        }
    }
}
