/*
 * Turns the navigation actions emitted by the device rule wizard state into Navigation component
 * calls on the wizard fragment's controller. Each step has two kinds of action. An object action
 * trims the back stack to that step and sets the close-button flag to true. A class action simply
 * pushes the step and sets the flag to false. Most steps get the child identifier from the
 * fragment's arguments, packed into a fresh bundle by the private helper. After any action,
 * including unhandled ones, the fragment's container is asked to lay out again, so the fragment's
 * binding must be non-null when the handler runs.
 */
package app.ui.child.rules

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.navOptions
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import app.rules.viewmodel.DeviceRuleWizardState
import java.io.Serializable

/**
 * As a function type, an instance can be passed wherever a callback taking a navigation action is
 * expected; it keeps only the fragment and reads the controller and arguments from it on each
 * call.
 */
class DeviceRuleNavigationHandler(private val wizardFragment: DeviceRuleWizardFragment) : (DeviceRuleWizardState.NavigationAction) -> Unit {

    override fun invoke(navigation: DeviceRuleWizardState.NavigationAction) {
        val navController = wizardFragment.navController
        when (navigation) {
            is DeviceRuleWizardState.NavigationAction.NavigateBack -> {
                // Returns to the previous back stack entry without passing arguments and without
                // touching the fragment's arguments.
                navController.popBackStack()
            }
            // With inclusive set, any existing type-selection entry and everything above it are
            // removed before a new one is pushed, so restarting leaves one start entry instead of
            // stacking a duplicate.
            DeviceRuleWizardState.NavigationAction.NavigateToStart -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                // Each branch pops up to its own step's destination: start deviceRuleType, motion
                // motionSelection, location locationSelection, package packageSelection, app
                // appSelection, weblock, date/time dateTimeSelection, overview.
                val navOptions = navOptions { popUpTo(R.id.deviceRuleType) { inclusive = true } }
                val bundle = childIdentifierArguments(childIdentifier)
                navController.navigate(R.id.action_to_deviceRuleType, bundle, navOptions)
            }
            DeviceRuleWizardState.NavigationAction.NavigateToMotion -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                // Non-inclusive popping keeps the existing motion selection entry, drops only the
                // entries above it, and then pushes the new entry on top; the other Navigate
                // actions below repeat this pattern for their own step.
                val navOptions = navOptions { popUpTo(R.id.motionSelection) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                // The flag is stored under the key showCloseButton; Navigate actions set it to
                // true and the matching To actions set it to false.
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_motionSelection, bundle, navOptions)
            }
            is DeviceRuleWizardState.NavigationAction.ToMotionSelection -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                // Null options pop nothing, so each To action adds one entry on top of whatever is
                // already on the back stack.
                navController.navigate(R.id.action_to_motionSelection, bundle, null)
            }
            DeviceRuleWizardState.NavigationAction.NavigateToLocation -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val navOptions = navOptions { popUpTo(R.id.locationSelection) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_locationSelection, bundle, navOptions)
            }
            is DeviceRuleWizardState.NavigationAction.ToLocationSelection -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_locationSelection, bundle, null)
            }
            DeviceRuleWizardState.NavigationAction.NavigateToPackage -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val navOptions = navOptions { popUpTo(R.id.packageSelection) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_packageSelection, bundle, navOptions)
            }
            is DeviceRuleWizardState.NavigationAction.ToPackageSelection -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_packageSelection, bundle, null)
            }
            DeviceRuleWizardState.NavigationAction.NavigateToApp -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val navOptions = navOptions { popUpTo(R.id.appSelection) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_appSelection, bundle, navOptions)
            }
            is DeviceRuleWizardState.NavigationAction.ToAppSelection -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_appSelection, bundle, null)
            }
            DeviceRuleWizardState.NavigationAction.NavigateToWeblock -> {
                // Weblock is the only step whose bundle carries no child identifier, so this path
                // and its To counterpart never read the fragment's arguments.
                val navOptions = navOptions { popUpTo(R.id.weblock) { inclusive = false } }
                val bundle = Bundle()
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_weblock, bundle, navOptions)
            }
            is DeviceRuleWizardState.NavigationAction.ToWeblock -> {
                val bundle = Bundle()
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_weblock, bundle, null)
            }
            DeviceRuleWizardState.NavigationAction.NavigateToDateTime -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val navOptions = navOptions { popUpTo(R.id.dateTimeSelection) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_dateTimeSelection, bundle, navOptions)
            }
            is DeviceRuleWizardState.NavigationAction.ToDateTimeSelection -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_dateTimeSelection, bundle, null)
            }
            DeviceRuleWizardState.NavigationAction.NavigateToOverview -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val navOptions = navOptions { popUpTo(R.id.overview) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_overview, bundle, navOptions)
            }
            is DeviceRuleWizardState.NavigationAction.ToOverview -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_overview, bundle, null)
            }
            else -> {}
        }

        // Runs after every branch; the double-bang throws NullPointerException if the fragment's
        // binding is null at the time the action arrives.
        wizardFragment.binding!!.container.requestLayout()
    }

    // Puts the child identifier into a new argument bundle as Parcelable or Serializable.
    private fun childIdentifierArguments(childIdentifier: ChildIdentifier): Bundle {
        val bundle = Bundle()
        // The check is on the declared type ChildIdentifier, not the runtime object, so every call
        // takes the same branch; Parcelable wins when the type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
            bundle.putParcelable("childIdentifier", childIdentifier as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
                // If ChildIdentifier implements neither interface, every action that builds this
                // bundle fails here, while NavigateBack and the weblock actions still work.
                throw UnsupportedOperationException(ChildIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("childIdentifier", childIdentifier as Serializable)
        }
        return bundle
    }
}
