/*
 * Maps a MainState.NavigationAction to a call on the activity's navController, acting as a
 * function reference to the activity's onNavigation. invoke dispatches with a when over the action
 * type, and the grouped location, child and add-child actions are split again in a nested when.
 * Most routes navigate by action id with a Bundle of arguments, and the child-scoped screens all
 * build that Bundle through childIdentifierArgs. The two wizard routes instead pass generated
 * Directions objects that carry their own arguments, and Home finishes the activity rather than
 * navigating.
 */
package app.base.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions
import app.base.DeviceRuleWizardDirections
import app.base.LocationWizardDirections
import app.navigation.MainState
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable
import kotlin.jvm.internal.FunctionReference
import unnamed.LoadingVisibilitySetter

/**
 * Handles navigation actions from the main state.
 */
class NavigationHandler(activity: MainActivityImpl) :
    FunctionReference(1, activity, MainActivityImpl::class.java, "onNavigation",
        "onNavigation(Lapp/navigation/MainState\$NavigationAction;)V", 0),
    (MainState.NavigationAction) -> Any? {
    /**
     * The activity is read from the reference's receiver on each call instead of being kept in a
     * field of this class.
     */
    override fun invoke(action: MainState.NavigationAction) {
        // The receiver is always the MainActivityImpl passed to the constructor, so this cast holds.
        val activity: MainActivityImpl = (receiver as MainActivityImpl)
        // Home and ToSupport are matched by equality, as single objects; every other branch uses
        // an is-check, and the grouped base types are narrowed further inside their own branch.
        when (action) {
            MainState.NavigationAction.Home ->{
                // Home leaves the navigation graph entirely by closing the activity.
                activity.finish()}
            is MainState.NavigationAction.NavigateBack ->{
                // popBackStack returns false when there is nothing to pop, and that result is
                // ignored here.
                activity.navController.popBackStack()}
            is MainState.NavigationAction.NavigateBackTo ->{
                // With popUpToInclusive true, popUpTo is removed as well. If it is not on the back
                // stack, nothing is popped.
                activity.navController.popBackStack(action.popUpTo, action.popUpToInclusive)}
            is MainState.NavigationAction.ToDashboard ->
                activity.navController.navigate(
                    R.id.action_to_getStarted,
                    Bundle(),
                    navOptions(LoadingVisibilitySetter.ZERO as NavOptionsBuilder.() -> Unit))
            is MainState.NavigationAction.ToAddChildRoot ->
                activity.navController.navigate(
                    R.id.action_to_qrPrompt,
                    Bundle().apply { putBoolean("showCloseButton", false) },
                    navOptions(LoadingVisibilitySetter.ONE as NavOptionsBuilder.() -> Unit))
            is MainState.NavigationAction.ToSettings ->
                activity.navController.navigate(R.id.action_to_settings, Bundle(), null)
            // Only ToDashboard, ToAddChildRoot and ToSupport pass navOptions, each built from a
            // LoadingVisibilitySetter constant cast to a NavOptionsBuilder lambda. The other
            // id-based routes pass null options. Both routes to action_to_qrPrompt put
            // showCloseButton in the Bundle: false from ToAddChildRoot and true from
            // ToAddChildBase.ToAddChild.
            MainState.NavigationAction.ToSupport ->
                activity.navController.navigate(
                    R.id.action_to_dashboard,
                    Bundle(),
                    navOptions(LoadingVisibilitySetter.TWO as NavOptionsBuilder.() -> Unit))
            is MainState.NavigationAction.ToLocationDisambiguation ->
                activity.navController.navigate(
                    R.id.action_to_locationDisambiguation,
                    Bundle(),
                    null)
            is MainState.NavigationAction.ToLocationBase ->
                when (action) {
                    is MainState.NavigationAction.ToLocationBase.ToLocations ->
                        activity.navController.navigate(
                            R.id.action_to_locations,
                            childIdentifierArgs(action.childIdentifier),
                            null)
                    is MainState.NavigationAction.ToLocationBase.ToLocationWizard ->
                        activity.navController.navigate(
                            LocationWizardDirections.actionToLocationWizard(
                                action.childIdentifier,
                                action.location))
                }
            is MainState.NavigationAction.ToChildBase ->
                when (action) {
                    is MainState.NavigationAction.ToChildBase.ToChild ->
                        activity.navController.navigate(
                            R.id.action_to_child,
                            childIdentifierArgs(action.childIdentifier),
                            null)
                    is MainState.NavigationAction.ToChildBase.ToRestrictDeviceFunctionality ->
                        activity.navController.navigate(
                            R.id.action_to_restrictDeviceFunctionality,
                            childIdentifierArgs(action.childIdentifier),
                            null)
                    is MainState.NavigationAction.ToChildBase.ToApplock ->
                        activity.navController.navigate(
                            R.id.action_to_applock,
                            childIdentifierArgs(action.childIdentifier),
                            null)
                    is MainState.NavigationAction.ToChildBase.ToDeviceRuleWizard ->
                        activity.navController.navigate(
                            DeviceRuleWizardDirections.actionToDeviceRuleWizard(
                                action.childIdentifier,
                                action.nonRealtimeRecipe))
                    is MainState.NavigationAction.ToChildBase.ToLocationHistory ->
                        activity.navController.navigate(
                            R.id.action_to_locationHistory,
                            childIdentifierArgs(action.childIdentifier),
                            null)
                }
            is MainState.NavigationAction.ToAddChildBase ->
                when (action) {
                    is MainState.NavigationAction.ToAddChildBase.ToAddChild ->
                        activity.navController.navigate(
                            R.id.action_to_qrPrompt,
                            Bundle().apply { putBoolean("showCloseButton", true) },
                            null)
                    is MainState.NavigationAction.ToAddChildBase.ToQrScanning ->
                        activity.navController
                            .navigate(R.id.action_to_scanQrCode, Bundle(), null)
                    is MainState.NavigationAction.ToAddChildBase.ToSignIn ->
                        activity.navController.navigate(R.id.action_to_signIn, Bundle(), null)
                }
        }
    }

    /**
     * Builds the navigation arguments carrying the given child identifier.
     */
    private fun childIdentifierArgs(childIdentifier: ChildIdentifier): Bundle {
        // A new Bundle is made on every call, so arguments from one navigation are not carried
        // into the next.
        val bundle = Bundle()
        // The test is made on the ChildIdentifier class, not on the instance. Parcelable is
        // preferred, and Serializable is used only when the class is not Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
            // The cast cannot fail, because the class check above has just passed.
            bundle.putParcelable("childIdentifier", childIdentifier as Parcelable)
        } else {
            // When ChildIdentifier is neither Parcelable nor Serializable, every child-scoped
            // route throws here before navigate is ever reached.
            if (!Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
                // The message names the fully qualified class, so the failing type shows in the
                // stack trace.
                throw UnsupportedOperationException(
                    ChildIdentifier::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // This uses the same childIdentifier key as the Parcelable branch.
            bundle.putSerializable("childIdentifier", childIdentifier as Serializable)
        }
        // The returned Bundle holds only this single entry, and callers pass it to navigate
        // unchanged.
        return bundle
    }
}
