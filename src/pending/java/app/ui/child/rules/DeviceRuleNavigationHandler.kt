package app.ui.child.rules

import android.os.Bundle
import android.os.Parcelable
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import app.rules.viewmodel.DeviceRuleWizardState
import java.io.Serializable

/**
 * Implemented as a function type so it can be handed over directly as the wizard's navigation
 * callback.
 */
class DeviceRuleNavigationHandler(private val wizardFragment: DeviceRuleWizardFragment2) : (DeviceRuleWizardState.Navigation) -> Unit {

    override fun invoke(navigation: DeviceRuleWizardState.Navigation) {
        val navController = wizardFragment.navController
        when (navigation) {
            is DeviceRuleWizardState.Navigation.NavigateBack -> {
                navController.h()
            }
            DeviceRuleWizardState.Navigation.NavigateToStart -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                // The popUpTo value grows by one per wizard step: start 0, motion 1, location 2,
                // package 3, app 4, weblock 5, date/time 6, overview 7. Keep that order when
                // adding a step.
                val navOptions = d1.k.b.f_2.K { popUpTo(0) { inclusive = true } }
                val bundle = childIdentifierArguments(childIdentifier)
                navController.navigate(R.id.action_to_deviceRuleType, bundle, navOptions)
            }
            DeviceRuleWizardState.Navigation.NavigateToMotion -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                // Navigate* variants pop back and show the close button; the matching To* variants
                // below push with no options and hide it.
                val navOptions = d1.k.b.f_2.K { popUpTo(1) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_motionSelection, bundle, navOptions)
            }
            is DeviceRuleWizardState.Navigation.ToMotionSelection -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                // Null options leave the back stack intact, so back returns to the previous wizard
                // screen.
                navController.navigate(R.id.action_to_motionSelection, bundle, null)
            }
            DeviceRuleWizardState.Navigation.NavigateToLocation -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val navOptions = d1.k.b.f_2.K { popUpTo(2) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_locationSelection, bundle, navOptions)
            }
            is DeviceRuleWizardState.Navigation.ToLocationSelection -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_locationSelection, bundle, null)
            }
            DeviceRuleWizardState.Navigation.NavigateToPackage -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val navOptions = d1.k.b.f_2.K { popUpTo(3) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_packageSelection, bundle, navOptions)
            }
            is DeviceRuleWizardState.Navigation.ToPackageSelection -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_packageSelection, bundle, null)
            }
            DeviceRuleWizardState.Navigation.NavigateToApp -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val navOptions = d1.k.b.f_2.K { popUpTo(4) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_appSelection, bundle, navOptions)
            }
            is DeviceRuleWizardState.Navigation.ToAppSelection -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_appSelection, bundle, null)
            }
            DeviceRuleWizardState.Navigation.NavigateToWeblock -> {
                val navOptions = d1.k.b.f_2.K { popUpTo(5) { inclusive = false } }
                // The weblock steps send no child identifier, unlike every other destination.
                val bundle = Bundle()
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_weblock, bundle, navOptions)
            }
            is DeviceRuleWizardState.Navigation.ToWeblock -> {
                val bundle = Bundle()
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_weblock, bundle, null)
            }
            DeviceRuleWizardState.Navigation.NavigateToDateTime -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val navOptions = d1.k.b.f_2.K { popUpTo(6) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_dateTimeSelection, bundle, navOptions)
            }
            is DeviceRuleWizardState.Navigation.ToDateTimeSelection -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_dateTimeSelection, bundle, null)
            }
            DeviceRuleWizardState.Navigation.NavigateToOverview -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val navOptions = d1.k.b.f_2.K { popUpTo(7) { inclusive = false } }
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", true)
                navController.navigate(R.id.action_to_overview, bundle, navOptions)
            }
            is DeviceRuleWizardState.Navigation.ToOverview -> {
                val childIdentifier = wizardFragment.args.childIdentifier
                val bundle = childIdentifierArguments(childIdentifier)
                bundle.putBoolean("showCloseButton", false)
                navController.navigate(R.id.action_to_overview, bundle, null)
            }
            else -> {}
        }

        // The binding is force-unwrapped, so this throws if the fragment's view is gone; it runs
        // after every branch, including the ignored ones.
        wizardFragment.binding!!.fragmentContainer.requestLayout()
    }

    // Puts the child identifier into a new argument bundle as Parcelable or Serializable.
    private fun childIdentifierArguments(childIdentifier: ChildIdentifier): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first, so a type implementing both is stored as Parcelable. The
        // checks look at the declared class, not the instance, so every call takes the same path.
        if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
            // Every destination gets the identifier under this same key, so a rename has to reach
            // every reader.
            bundle.putParcelable("childIdentifier", childIdentifier as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
                // Every branch except back and weblock goes through here, so an unsupported type
                // fails all of them.
                throw UnsupportedOperationException(ChildIdentifier::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("childIdentifier", childIdentifier as Serializable)
        }
        return bundle
    }
}
