package app.base.ui

import android.os.Bundle
import android.os.Parcelable
import app.base.DeviceRuleWizardDirections
import app.base.LocationWizardDirections
import app.navigation.MainState
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import java.io.Serializable
import kotlin.jvm.internal.FunctionReference
import lambdas.NavOptionsLambdas

/**
 * Handles navigation actions from the main state.
 */
class NavigationHandler(activity: MainActivity) :
    FunctionReference(1, activity, MainActivity::class.java, "onNavigation",
        "onNavigation(Lcom/fenralio/parent/viewmodel/MainState\$Navigation;)V", 0),
    (MainState.Navigation) -> Unit {
    override fun invoke(action: MainState.Navigation) {
        // The receiver is always the MainActivity passed to the constructor, so this cast holds.
        val activity: MainActivity = (receiver as MainActivity)
        when (action) {
            // Home finishes the activity instead of navigating, so the whole back stack is dropped
            // with it.
            MainState.Navigation.Home ->{
                activity.finish()}
            is MainState.Navigation.NavigateBack ->{
                // popBackStack returns false when nothing can be popped, and that result is
                // ignored, so an empty stack leaves the screen unchanged.
                activity.findNavController().popBackStack()}
            is MainState.Navigation.NavigateBackTo ->{
                // With inclusive true, destinationId is removed as well. If it is not on the back
                // stack, nothing is popped.
                activity.findNavController().popBackStack(action.destinationId, action.inclusive)}
            is MainState.Navigation.ToDashboard ->
                activity.findNavController().navigate(
                    R.id.action_to_getStarted,
                    Bundle(),
                    d1.k.b.f_2.K(NavOptionsLambdas.getStartedOptions))
            is MainState.Navigation.ToAddChildRoot ->
                activity.findNavController().navigate(
                    R.id.action_to_qrPrompt,
                    Bundle().apply { putBoolean("showCloseButton", false) },
                    d1.k.b.f_2.K(NavOptionsLambdas.addChildRootOptions))
            is MainState.Navigation.ToSettings ->
                activity.findNavController().navigate(R.id.action_to_settings, Bundle(), null)
            MainState.Navigation.ToSupport ->
                activity.findNavController().navigate(
                    R.id.action_to_dashboard,
                    Bundle(),
                    d1.k.b.f_2.K(NavOptionsLambdas.dashboardOptions))
            is MainState.Navigation.ToLocationDisambiguation ->
                activity.findNavController().navigate(
                    R.id.action_to_locationDisambiguation,
                    Bundle(),
                    null)
            is MainState.Navigation.ToLocationBase ->
                when (action) {
                    is MainState.Navigation.ToLocationBase.ToLocations ->
                        activity.findNavController().navigate(
                            R.id.action_to_locations,
                            childIdentifierArgs(action.childIdentifier),
                            null)
                    is MainState.Navigation.ToLocationBase.ToLocationWizard ->
                        activity.findNavController().navigate(
                            LocationWizardDirections.actionToLocationWizard(
                                action.childIdentifier,
                                action.location))
                }
            is MainState.Navigation.ToChildBase ->
                when (action) {
                    is MainState.Navigation.ToChildBase.ToChild ->
                        activity.findNavController().navigate(
                            R.id.action_to_child,
                            childIdentifierArgs(action.childIdentifier),
                            null)
                    is MainState.Navigation.ToChildBase.ToRestrictDeviceFunctionality ->
                        activity.findNavController().navigate(
                            R.id.action_to_restrictDeviceFunctionality,
                            childIdentifierArgs(action.childIdentifier),
                            null)
                    is MainState.Navigation.ToChildBase.ToApplock ->
                        activity.findNavController().navigate(
                            R.id.action_to_applock,
                            childIdentifierArgs(action.childIdentifier),
                            null)
                    is MainState.Navigation.ToChildBase.ToDeviceRuleWizard ->
                        activity.findNavController().navigate(
                            DeviceRuleWizardDirections.actionToDeviceRuleWizard(
                                action.childIdentifier,
                                action.nonRealtimeRecipe))
                    is MainState.Navigation.ToChildBase.ToLocationHistory ->
                        activity.findNavController().navigate(
                            R.id.action_to_locationHistory,
                            childIdentifierArgs(action.childIdentifier),
                            null)
                }
            is MainState.Navigation.ToAddChildBase ->
                when (action) {
                    is MainState.Navigation.ToAddChildBase.ToAddChild ->
                        activity.findNavController().navigate(
                            R.id.action_to_qrPrompt,
                            Bundle().apply { putBoolean("showCloseButton", true) },
                            null)
                    is MainState.Navigation.ToAddChildBase.ToQrScanning ->
                        activity.findNavController()
                            .navigate(R.id.action_to_scanQrCode, Bundle(), null)
                    is MainState.Navigation.ToAddChildBase.ToSignIn ->
                        activity.findNavController().navigate(R.id.action_to_signIn, Bundle(), null)
                }
        }
    }

    /**
     * Builds the navigation arguments carrying the given child identifier.
     */
    private fun childIdentifierArgs(childIdentifier: ChildIdentifier): Bundle {
        val bundle = Bundle()
        // The check runs on ChildIdentifier's class, so every call uses the same branch. If the
        // class implements both Parcelable and Serializable, Parcelable wins and the value is
        // stored with putParcelable under "childIdentifier".
        if (Parcelable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
            bundle.putParcelable("childIdentifier", childIdentifier as Parcelable)
        } else {
            // If the class implements neither interface, this throws UnsupportedOperationException
            // on every call, so each child-scoped destination fails before navigating.
            if (!Serializable::class.java.isAssignableFrom(ChildIdentifier::class.java)) {
                throw UnsupportedOperationException(
                    ChildIdentifier::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Destinations reading "childIdentifier" must use the matching getter, because a
            // Serializable value cannot be read back as a Parcelable.
            bundle.putSerializable("childIdentifier", childIdentifier as Serializable)
        }
        return bundle
    }
}
