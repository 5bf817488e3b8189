package app.ui.child.rules

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RuleTypeBindingBase

/**
 * Lets BaseViewHolder inflate RuleTypeBindingBase and passes the attach flag through unchanged.
 */
object RuleTypeInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> RuleTypeBindingBase {
    override fun invoke(
        inflater: LayoutInflater,
        root: ViewGroup?,
        attach: Boolean
    ): RuleTypeBindingBase =
        RuleTypeBindingBase.inflate(inflater, root, attach)
}
