package app.testing

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.DialogFragmentNavigator
import app.input.component.DefaultInputHandler
import app.navigation.ChildDashboardViewModel
import app.navigation.MainViewModelActor
import app.ui.appbar.BaseFullscreenDialogFragment
import app.ui.appbar.Marker
import com.fenralio.parent.model.datalayer.ChildIdentifier

/** Fills what the injector sets on every BaseFullscreenDialogFragment, from the canned data layer. */
fun BaseFullscreenDialogFragment<*, *, *, *>.injectSheet(canned: CannedDataLayer) {
    dialogStyleHolder = Marker()
    featureFlagManager = canned.flags
    debuggerInputDelegate = DefaultInputHandler()
    mainViewModelFactory = ChildDashboardViewModel.ChildDashboardViewModelFactory(
        MainViewModelActor.ActorFactory(canned.dataLayer, canned.analytics, canned.flags)
    )
}

/** Opens [sheet] as a dialog destination of a child_nav_graph, with the child as its "childIdentifier". */
fun showSheetInChildGraph(sheet: BaseFullscreenDialogFragment<*, *, *, *>, child: ChildIdentifier) {
    val host = showInChildGraph(Fragment(), child)
    host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String) =
            if (className == sheet.javaClass.name) sheet else super.instantiate(classLoader, className)
    }
    val nav = host.navController
    nav.graph.addDestination(
        nav.navigatorProvider.getNavigator(DialogFragmentNavigator::class.java).createDestination()
            .apply { id = 2; className = sheet.javaClass.name }
    )
    nav.navigate(2, bundleOf("childIdentifier" to child))
    host.childFragmentManager.executePendingTransactions()
}

/** The list row (a child of [list]) showing [text]. */
fun rowWithText(list: android.view.ViewGroup, text: String): View =
    rowTexts(list).indexOfFirst { text in it }.let { list.getChildAt(it) }
