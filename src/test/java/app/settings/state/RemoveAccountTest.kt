package app.settings.state

import androidx.lifecycle.SavedStateHandle
import app.navigation.MainAction
import app.settings.ui.SettingsItem
import app.testing.CannedDataLayer
import app.testing.awaitMain
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RemoveAccountTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val mainActions = Channel<MainAction>(Channel.UNLIMITED)

    @Test
    fun removingAnAccountAfterConfirmingRemovesIt() {
        runBlocking { canned.dataLayer.login("acme", "parent@example.com", "secret") }
        canned.dataLayer.dashboardDataLayer.refresh()
        val viewModel = SettingsViewModel.SettingsViewModelFactory(
            SettingsViewModel2.SettingsViewModelFactory(mainActions, canned.flags, canned.dataLayer)
        ).create(SavedStateHandle())
        fun state() = viewModel.tickerStateFlow.value.state
        awaitMain { state().items.any { it is SettingsItem.TokenEntry } }
        val entry = state().items.filterIsInstance<SettingsItem.TokenEntry>().single().settingsTokenEntry

        viewModel.actorChannel.trySend(SettingsEvent.TokenEntryRemoveButtonTouched(entry))
        awaitMain { state().alert.value == SettingsState.SettingsAlert.ConfirmRemoveToken(entry) }
        viewModel.actorChannel.trySend(SettingsEvent.DismissAlert)
        viewModel.actorChannel.trySend(SettingsEvent.ConfirmRemoval(entry))

        awaitMain { state().items.none { it is SettingsItem.TokenEntry } && !mainActions.isEmpty }
        assertEquals(MainAction.RefreshRequested, mainActions.tryReceive().getOrNull())
    }
}
