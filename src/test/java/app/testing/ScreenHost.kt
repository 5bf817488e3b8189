package app.testing

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.ChildDashboardViewModel
import app.navigation.MainViewModelActor
import app.ui.appbar.BaseFragment
import app.ui.appbar.Marker
import com.fenralio.parent.R
import com.fenralio.parent.ui.MainNavHostFragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Fills what the injector sets on every BaseFragment, from the canned data layer. */
fun BaseFragment<*, *, *, *>.injectBase(canned: CannedDataLayer) {
    navigation = Marker()
    featureFlagManager = canned.flags
    mainViewModelFactory = ChildDashboardViewModel.ChildDashboardViewModelFactory(
        MainViewModelActor.ActorFactory(canned.dataLayer, canned.analytics, canned.flags)
    )
}

/**
 * Shows [screen] inside the app's nav host fragment (no graph) in a resumed activity on Theme.Parent;
 * [prepare] runs once the activity is created, before the screen is added.
 */
fun showScreen(screen: Fragment, prepare: (FragmentActivity) -> Unit = {}): FragmentActivity {
    val controller = Robolectric.buildActivity(FragmentActivity::class.java)
    val activity = controller.get().apply { setTheme(R.style.Theme_Parent) }
    controller.create()
    prepare(activity)
    controller.start().resume()
    val host = MainNavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    host.childFragmentManager.beginTransaction().add(host.id, screen).commitNow()
    return activity
}

/**
 * An activity on Theme.Parent holding the app's MainNavHostFragment, into which a screen body is
 * added, its base fields set as the injector sets them.
 */
class ScreenHost(val canned: CannedDataLayer) {
    val controller: ActivityController<AppCompatActivity> = Robolectric.buildActivity(AppCompatActivity::class.java)
    val activity: AppCompatActivity = controller.get()
    private val navHost = MainNavHostFragment()

    init {
        activity.setTheme(R.style.Theme_Parent)
        controller.setup()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
    }

    fun <F : Fragment> show(fragment: F): F {
        navHost.childFragmentManager.beginTransaction().add(navHost.requireView().id, fragment).commitNow()
        return fragment
    }

    fun inject(fragment: BaseFragment<*, *, *, *>) {
        fragment.navigation = Marker()
        fragment.featureFlagManager = canned.flags
        fragment.mainViewModelFactory = ChildDashboardViewModel.ChildDashboardViewModelFactory(
            MainViewModelActor.ActorFactory(canned.dataLayer, canned.analytics, canned.flags)
        )
    }
}
