/*
 * Builds the DeviceRulesState that the screen renders from the actor's internal state and an
 * enabled flag. An Initial state gives an empty, non-loading list with no launch. A RulesSupported
 * state gives header actions followed by one row per recipe not marked deleted, plus a loading
 * flag taken from the refresh status and a scaffold state. The AdHocRulesAllowed subtype also adds
 * the stop action, supplies the delete icon flag for each row and turns its pending action into a
 * launch dialog.
 */
package app.viewmodel.child

import com.fenralio.parent.R
import app.ui.applock.ListItem
import app.ui.text.ContextualStringResource
import app.viewmodel.common.Event
import app.viewmodel.child.DeviceRulesViewModelActor.InternalState
import app.viewmodel.child.DeviceRulesViewModelActor.InternalState.RulesSupported.AdHocRulesAllowed
import app.viewmodel.child.DeviceRulesViewModelActor.RefreshStatus

class DeviceRulesStateMapper(private val actor: DeviceRulesViewModelActor) {
    /**
     * Both branches wrap the launch in an Event paired with ActorMessage.SaveRequested; the
     * Initial branch passes null as the launch.
     */
    suspend operator fun invoke(enabled: Boolean, state: InternalState): DeviceRulesState {
        return when (state) {
            is InternalState.Initial -> DeviceRulesState(
                emptyList(),
                false,
                launchDialog = Event(null, ActorMessage.SaveRequested),
                scaffoldState = ChildScreenEvent.Ready
            )

            is InternalState.RulesSupported -> {
                // Only the AdHocRulesAllowed subtype gets the stop action, a pending launch and
                // its own delete icon flag; the casts further down depend on this check.
                val adHocAllowed =
                    state is InternalState.RulesSupported.AdHocRulesAllowed
                val actionHeader = if (adHocAllowed) {
                    listOf(
                        ListItem.ActionItem.CreateRulesAction,
                        ListItem.ActionItem.StopRulesAction
                    )
                } else {
                    listOf(ListItem.ActionItem.CreateRulesAction)
                }
                // Recipes that are not loaded give null, so the list holds only the header; a
                // loaded list that is empty or fully deleted gives a single NoRules row. For
                // example, three recipes with one deleted id give two rule rows. Icon names are
                // matched after removing ".svg", and any unknown name leaves the row without an
                // icon.
                val bodyItems = state.recipes.value?.filterNot {
                    it.let { recipe ->
                        state.deletedRuleIds.contains(recipe.id)
                    }
                }.let {
                    when {
                        it == null -> emptyList()
                        it.isEmpty() -> listOf(ListItem.NoRules)
                        else -> it.map { recipe ->
                            val iconRes = when (recipe.icon.replace(".svg", "")) {
                                "gamecontroller" -> R.drawable.ic_games
                                "phone" -> R.drawable.ic_phone
                                "music" -> R.drawable.ic_music
                                "clapboard" -> R.drawable.ic_video
                                "profile" -> R.drawable.ic_users
                                "shopping" -> R.drawable.ic_shopping_cart
                                "custom" -> R.drawable.ic_tool
                                else -> null
                            }
                            // A recipe is marked active only when its active collection contains
                            // this child's udid.
                            val activeText = if (recipe.active.contains(state.udid)) {
                                ContextualStringResource(R.string.active)
                            } else {
                                null
                            }
                            // The delete icon flag comes from the ad hoc state when ad hoc rules
                            // are allowed, otherwise from the caller's enabled flag.
                            ListItem.RuleRow(
                                recipe.id,
                                iconRes,
                                recipe.name,
                                activeText,
                                if (adHocAllowed) (state as AdHocRulesAllowed).showDeleteIcon else enabled
                            )
                        }
                    }
                }
                val allItems = actionHeader + bodyItems
                // Only Refreshing shows the loading indicator; Done and Idle both map to false.
                val loading = state.refreshStatus.let {
                    when (it) {
                        RefreshStatus.Done -> false
                        RefreshStatus.Idle -> false
                        RefreshStatus.Refreshing -> true
                    }
                }
                // A pending start resolves to a dialog only if its recipe is loaded and not
                // deleted, otherwise launch stays null; a pending stop targets this udid.
                val launch = if (adHocAllowed) {
                    when (val pending =
                        (state as AdHocRulesAllowed).pendingAction) {
                        is AdHocRulesAllowed.PendingAction.LaunchRecipeAction ->
                            state.recipes.value?.firstOrNull {
                                it.id == pending.recipeId && !state.deletedRuleIds.contains(
                                    pending.recipeId
                                )
                            }?.let { rule ->
                                DeviceRulesState.LaunchRecipe.LaunchStartRecipe(
                                    rule.name,
                                    state.udid,
                                    pending.recipeId
                                )
                            }?:null
                        AdHocRulesAllowed.PendingAction.StopRecipeAction -> DeviceRulesState.LaunchRecipe.LaunchStopRecipes(
                            state.udid
                        )
                        null -> null
                    }
                } else {
                    null
                }
                // While the ad hoc state shows delete icons the scaffold reports Loading,
                // otherwise Empty; other supported states are Ready.
                val screenState = if (adHocAllowed) {
                    if ((state as AdHocRulesAllowed).showDeleteIcon)
                        ChildScreenEvent.Loading
                    else
                        ChildScreenEvent.Empty
                } else
                    ChildScreenEvent.Ready
                return (DeviceRulesState(
                    allItems,
                    loading, launchDialog = Event(launch, ActorMessage.SaveRequested), scaffoldState = screenState
                ))
            }
        }
    }
}
