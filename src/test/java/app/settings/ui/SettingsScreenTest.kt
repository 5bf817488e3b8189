package app.settings.ui

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import app.coroutines.AppDispatcherProvider
import app.settings.state.SettingsViewModel2
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.injectBase
import app.testing.showScreen
import com.fenralio.parent.ui.common.browser.DefaultCustomTabHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class SettingsScreenTest {
    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())

    @Test
    fun listsTheAccountsChildrenAndAsksBeforeRemovingIt() {
        runBlocking { canned.dataLayer.login("acme", "parent@example.com", "secret") }
        canned.dataLayer.dashboardDataLayer.refresh()
        val screen = SettingsFragment2().apply {
            injectBase(canned)
            viewModelActorFactoryFactory = SettingsViewModel2.ViewModelDependencies(canned.flags, canned.dataLayer)
            dispatchers = AppDispatcherProvider()
        }
        showScreen(screen) { screen.customTabHelper = DefaultCustomTabHelper(it) }

        val list = screen.binding!!.recyclerView
        fun rows() = list.children.map { it.texts() }.toList()
        awaitMain { list.measure(0, 0); list.layout(0, 0, 1080, 4000); rows().getOrNull(1) == listOf("First Last", "Remove") }
        assertEquals(listOf("Account"), rows()[0])

        list.getChildAt(1).findViewById<View>(com.fenralio.parent.R.id.btn_remove).performClick()
        awaitMain { screen.childFragmentManager.findFragmentByTag("AlertDialogTag") is UnlinkChildDialog }
        val dialog = (screen.childFragmentManager.findFragmentByTag("AlertDialogTag") as UnlinkChildDialog).dialog as AlertDialog
        assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("No", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).text.toString())
    }

    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> children.flatMap { it.texts() }.toList()
        else -> emptyList()
    }
}
