/*
 * Turns the parent app-lock state into the flat row list for the allowed-apps screen. Idle gives
 * no rows. Enabled gives the change and disable buttons, a countdown to the unlock time and the
 * allowed apps under a header. Disabled gives the enable and restrict buttons and one row per
 * recipe genre with its allowed switch. The clock comes from the view model's item transformer, so
 * each call reads the current time afresh.
 */
package app.viewmodel.child

import app.ui.applock.ListRow
import com.fenralio.parent.R
import app.ui.text.ContextualVarargsStringResource
import java.time.Duration
import java.time.Instant

internal class AllowedAppsStateMapper(private val viewModel: AllowedAppsViewModelActor) {

    suspend fun map(parentState: ApplockState): AllowedAppsState {
        val items = when (parentState) {
            ApplockState.Idle -> emptyList()
            is ApplockState.ApplockUpdate.ApplockEnabled -> {
                // Destructuring goes by component position; the second component is not used here.
                val (realtimeRecipe, _, isDisablingApplock, allowedApps) = parentState
                val buttonRows = mutableListOf<ListRow>(
                    ListRow.ActionButtonRow.ChangeAllowedAppsButton,
                    ListRow.ActionButtonRow.DisableApplockButton(isLoading = isDisablingApplock)
                )

                // A positive gap means the lock clears later; it is measured to the second against
                // the recipe's clear time.
                val duration = Duration.between(Instant.now(viewModel.allowedAppsAdapterItemTransformer.clock), Instant.ofEpochSecond(realtimeRecipe.applockClearEpochSeconds))
                // A clear time already passed would give a negative duration, so it is clamped and
                // the countdown shows 0, 0, 0.
                val safeDuration = if (duration.isNegative) Duration.ZERO else duration
                val hours = safeDuration.toHours()
                // Each unit is taken from what the larger units leave over: for 3725 s, hours is
                // 1, minutes (3725 - 3600) / 60 = 2 and seconds 5.
                val minutes = safeDuration.minusHours(hours).toMinutes()
                val seconds = safeDuration.minusHours(hours).minusMinutes(minutes).seconds
                val countdownText = ContextualVarargsStringResource(
                    R.string.app_lock_countdown,
                    ContextualVarargsStringResource(R.string.hour_minutes_seconds, hours.toInt(), minutes.toInt(), seconds.toInt())
                )
                buttonRows.add(ListRow.AppLockCountdown(countdownText))

                // A null list drops the header as well, while an empty list still shows the header
                // with no app rows.
                val allowedAppRows = if (allowedApps == null) {
                    emptyList()
                } else {
                    listOf(ListRow.SectionHeader(R.string.allowed_apps)) + allowedApps.map { app ->
                        ListRow.AllowedAppRow(app.id, app.name, app.iconUrl)
                    }
                }
                buttonRows + allowedAppRows
            }
            is ApplockState.ApplockUpdate.ApplockDisabled -> {
                val (realtimeRecipe, modifiedAllowedGenres) = parentState
                val buttonRows = listOf(
                    ListRow.ActionButtonRow.EnableAppLockButton,
                    ListRow.ActionButtonRow.RestrictFunctionalityButton,
                    ListRow.SectionHeader(R.string.allowed_app_categories),
                )

                // Icons match the exact genre name, and any other name gets a null icon.
                val genreRows = realtimeRecipe.genres.map { genre ->
                    val genreIcon = when (genre.name) {
                        "Games" -> R.drawable.ic_games
                        "Social Media" -> R.drawable.ic_users
                        "Entertainment" -> R.drawable.ic_video
                        "Music" -> R.drawable.ic_music
                        "Shopping" -> R.drawable.ic_shopping_cart
                        else -> null
                    }
                    // An unsaved edit for this genre id wins; with none, the genre counts as
                    // allowed when it is not restricted.
                    ListRow.GenreRow(genre.id, genre.name, genreIcon, modifiedAllowedGenres[genre.id] ?: !genre.isRestricted)
                }
                buttonRows + genreRows
            }
        }
        return AllowedAppsState(items)
    }
}
