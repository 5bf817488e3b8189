/*
 * Turns a launch recipe from the device rules state into a dialog shown on the fragment's child
 * fragment manager. Start recipes open RuleFragmentArgs and stop recipes open LocationHistoryArgs,
 * and each dialog gets its Arguments under the bundle key "arguments".
 */
package app.ui.applock

import androidx.core.os.bundleOf
import app.viewmodel.child.DeviceRulesState.LaunchRecipe

internal class RuleDialogLauncher(private val fragment: DeviceRulesFragment) : (LaunchRecipe) -> Unit {
    override fun invoke(recipe: LaunchRecipe) {
        // Any other recipe type falls through both checks and shows nothing.
        if (recipe is LaunchRecipe.LaunchStartRecipe) {
            val arguments = RuleFragmentArgs.Arguments(fragment.childIdentifier, recipe.name, recipe.deviceRuleId, recipe.udid)
            val launchStartDeviceRuleDialogFragment = RuleFragmentArgs()
            launchStartDeviceRuleDialogFragment.arguments = bundleOf("arguments" to arguments)
            launchStartDeviceRuleDialogFragment.show(fragment.childFragmentManager, "StartDeviceRuleDialog")
        } else if (recipe is LaunchRecipe.LaunchStopRecipes) {
            // Stop dialogs carry only the child identifier and udid, not the rule name or rule id.
            val arguments = LocationHistoryArgs.Arguments(fragment.childIdentifier, recipe.udid)
            val launchStopDeviceRuleDialogFragment = LocationHistoryArgs()
            launchStopDeviceRuleDialogFragment.arguments = bundleOf("arguments" to arguments)
            launchStopDeviceRuleDialogFragment.show(fragment.childFragmentManager, "StopDeviceRulesDialog")
        }
    }
}
