package app.testing

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.navigation.ChildDashboardViewModel
import app.navigation.MainViewModelActor
import app.ui.appbar.BaseFragment
import app.ui.appbar.Marker
import com.fenralio.parent.R
import com.fenralio.parent.ui.MainNavHostFragment
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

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
