/*
 * Turns an untyped flow of RealtimeRecipeActor view states into RealtimeRecipeState values, one
 * for each upstream element. Nothing runs until collect is called; each call wraps the downstream
 * collector and subscribes to upstream, so all mapping happens inside emit. Each view state is
 * split into three parts: an applock state, a restrict-device-functionality parent state and a
 * recipe wrapper.
 */
package app.viewmodel.child

import app.viewmodel.child.RealtimeRecipeActor.ViewState.Idle
import app.viewmodel.child.RealtimeRecipeActor.ViewState.LoadedState
import app.viewmodel.child.RealtimeRecipeActor.ViewState.LoadedState.AllowedAppsState
import app.viewmodel.child.RealtimeRecipeActor.ViewState.LoadedState.ApplockDisabled
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class RealtimeRecipeMapper(
    private val upstream: Flow<Any?>
) :
    Flow<RealtimeRecipeState> {
    override suspend fun collect(collector: FlowCollector<RealtimeRecipeState>) {
        upstream.collect(RealtimeRecipeCollector(collector))
    }

    internal class RealtimeRecipeCollector(private val collector: FlowCollector<RealtimeRecipeState>) :
        FlowCollector<Any?> {

        override suspend fun emit(value: Any?) {
            // Upstream must emit only ViewState values; any other value, null included, makes this
            // cast throw and ends the collection.
            val viewState = value as RealtimeRecipeActor.ViewState
            // A FetchingAllowedApps state becomes ApplockEnabled with allowedApps null, and a
            // LoadedAllowedApps state passes its list on; ApplockDisabled keeps only the recipe
            // and the modified genres.
            val applockState = when (viewState) {
                Idle -> ApplockState.Idle
                is AllowedAppsState -> ApplockState.ApplockUpdate.ApplockEnabled(
                    realtimeRecipe = viewState.realtimeRecipe,
                    modifiedAllowedGenres = viewState.modifiedAllowedGenres,
                    isDisablingApplock = viewState.isDisablingApplock,
                    allowedApps = when (viewState) {
                        is AllowedAppsState.FetchingAllowedApps -> null
                        is AllowedAppsState.LoadedAllowedApps -> viewState.allowedApps
                    }
                )
                is ApplockDisabled -> ApplockState.ApplockUpdate.ApplockDisabled(
                    viewState.realtimeRecipe,
                    viewState.modifiedAllowedGenres
                )
            }
            // While Idle, the parent state gets a null recipe and an empty map; any LoadedState
            // passes its recipe and modifiedAllowedApps.
            val restrictDeviceFunctionalityState = when (viewState) {
                Idle -> RestrictDeviceFunctionalityParentState(null, emptyMap())
                is LoadedState -> RestrictDeviceFunctionalityParentState(
                    viewState.realtimeRecipe,
                    viewState.modifiedAllowedApps
                )
            }
            // The wrapper carries only the recipe, which stays null while Idle.
            val recipeWrapper = ApplockParentState(
                when (viewState) {
                    Idle -> null
                    is LoadedState -> viewState.realtimeRecipe
                }
            )
            // Emit suspends until downstream has handled the value, so upstream waits for each
            // state.
            collector.emit(
                RealtimeRecipeState(
                    applockState,
                    restrictDeviceFunctionalityState,
                    recipeWrapper
                )
            )
        }
    }
}
