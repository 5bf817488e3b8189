package app.testing

import android.view.View
import app.input.component.DefaultInputHandler
import app.navigation.ChildDashboardViewModel
import app.navigation.MainViewModelActor
import app.ui.appbar.BaseFullscreenDialogFragment
import app.ui.appbar.Marker

/** Fills what the injector sets on every BaseFullscreenDialogFragment, from the canned data layer. */
fun BaseFullscreenDialogFragment<*, *, *, *>.injectSheet(canned: CannedDataLayer) {
    dialogStyleHolder = Marker()
    featureFlagManager = canned.flags
    debuggerInputDelegate = DefaultInputHandler()
    mainViewModelFactory = ChildDashboardViewModel.ChildDashboardViewModelFactory(
        MainViewModelActor.ActorFactory(canned.dataLayer, canned.analytics, canned.flags)
    )
}

/** The list row (a child of [list]) showing [text]. */
fun rowWithText(list: android.view.ViewGroup, text: String): View =
    rowTexts(list).indexOfFirst { text in it }.let { list.getChildAt(it) }
