/*
 * Merges the child's usage, the parent state, the page choice and the device-rules scaffold state
 * into one ChildState.
 */
package app.viewmodel.child

import app.data.model.LoadState
import app.viewmodel.child.ChildViewEvent.PageSelectedEvent.ViewPage
import app.recipe.Child
import app.ui.applock.ChildTab
import app.util.toErrorMessage
import app.featureflags.supportsDeviceRules

/**
 * Combines the child's usage state, the parent state, the selected page and the device rules scaffold state
 * into a UI display state.
 */
internal class ChildScreenStateCombiner(private val actor: ChildViewModelActor) {

    suspend fun combine(
        usageState: Child?,
        parentState: DeviceRulesParentState,
        showSelectedPage: Boolean,
        selectedPage: ViewPage,
        scaffoldState: ChildScreenEvent,
    ): ChildState {
        // The device-rules tab exists only when the page choice is shown and the features support
        // device rules.
        val supportsDeviceRules = showSelectedPage && parentState.features.supportsDeviceRules()
        // Only a LoadFailed device-info status counts as an error, and then it replaces the whole
        // pager.
        val error = (parentState.childDeviceInfoDataStatus as? LoadState.LoadFailed)?.error
        val detailState = when {
            error != null -> ChildState.DetailState.Error(error.toErrorMessage().messageRes)
            else -> ChildState.DetailState.Pager(
                buildList {
                    add(ChildTab.AllowedApps(actor.childIdentifier))
                    if (supportsDeviceRules) {
                        add(ChildTab.DeviceRules(actor.childIdentifier))
                    }
                    add(ChildTab.DeviceInfo(actor.childIdentifier))
                },
                if (supportsDeviceRules) {
                    // With three tabs the index follows tab order; without the device-rules tab,
                    // DEVICE_RULES falls back to index 0 and DEVICE_INFO moves to 1.
                    when (selectedPage) {
                        ViewPage.ALLOWED_APPS -> 0
                        ViewPage.DEVICE_RULES -> 1
                        ViewPage.DEVICE_INFO -> 2
                    }
                } else {
                    when (selectedPage) {
                        ViewPage.ALLOWED_APPS,
                        ViewPage.DEVICE_RULES,
                        -> 0
                        ViewPage.DEVICE_INFO -> 1
                    }
                }
            )
        }
        // The edit button can appear only on the device-rules page: disabled while loading,
        // visible when empty and hidden once rules are ready.
        val editModeButtonState = if (supportsDeviceRules && error == null) {
            when (selectedPage) {
                ViewPage.ALLOWED_APPS -> ChildState.EditModeButton.Hidden
                ViewPage.DEVICE_RULES -> when (scaffoldState) {
                    ChildScreenEvent.Loading -> ChildState.EditModeButton.Disabled
                    ChildScreenEvent.Empty -> ChildState.EditModeButton.Visible
                    ChildScreenEvent.Ready -> ChildState.EditModeButton.Hidden
                }
                ViewPage.DEVICE_INFO -> ChildState.EditModeButton.Hidden
            }
        } else {
            ChildState.EditModeButton.Hidden
        }
        // The name stays null until the usage state has loaded.
        return ChildState(
            name = usageState?.name,
            headerColor = actor.childGroupTransformer.colorFor(usageState?.id ?: ""),
            detailState = detailState,
            editModeButton = editModeButtonState,
        )
    }
}
