/*
 * Adapts the container binding's static inflate into a function object, passing inflater, parent
 * and attach flag straight through.
 */
package app.ui.child.rules

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.BaseFragmentContainerBinding as FragmentDeviceRuleWizardBinding

object BindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDeviceRuleWizardBinding {
	override fun invoke(p0: LayoutInflater, p1: ViewGroup?, p2: Boolean): FragmentDeviceRuleWizardBinding = FragmentDeviceRuleWizardBinding.inflate(p0, p1, p2)
}
