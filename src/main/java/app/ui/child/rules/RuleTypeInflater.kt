/*
 * Inflates the rule-type row layout through DataBindingUtil and passes the parent and the attach
 * flag straight through. The rule-type view holder receives it as its inflater.
 */
package app.ui.child.rules

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.RuleTypeBindingBase
import com.fenralio.parent.R

object RuleTypeInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> RuleTypeBindingBase {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attach: Boolean
    ): RuleTypeBindingBase =
        DataBindingUtil.inflate(inflater, R.layout.adapter_item_rules_device_rule_type_type, root, attach)
}
