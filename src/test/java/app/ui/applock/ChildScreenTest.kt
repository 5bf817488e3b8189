package app.ui.applock

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.coroutines.AppDispatcherProvider
import app.testing.CannedDataLayer
import app.testing.awaitMain
import app.testing.injectBase
import app.testing.showInChildGraph
import app.ticker.TickerFlowFactory
import app.transform.ChildColorMapper
import app.transform.ClockHolder
import app.transform.EmptyType
import app.viewmodel.child.AllowedAppsViewModelActor
import app.viewmodel.child.ChildDeviceInfoActor
import app.viewmodel.child.DeviceInfoActor
import app.viewmodel.child.DeviceRulesActor3
import app.viewmodel.child.DeviceRulesViewModelActor
import app.viewmodel.child.RealtimeRecipeActor
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.ui.child.ChildFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Clock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** An activity whose fragments' Hilt components are [injector]: the screens' injectors as the app's component fills them. */
class InjectingActivity : FragmentActivity(), GeneratedComponentManager<Any> {
    lateinit var injector: FragmentComponent
    override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build() = injector
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class, sdk = [35])
class ChildScreenTest {

    private val canned = CannedDataLayer(RuntimeEnvironment.getApplication())
    private val child = ChildIdentifier("1", "https://acme.service.example/api/", "login_token")

    private val injector = object : FragmentComponent, ChildFragmentInjector, ActivityInjector, DeviceRestrictionsInjector, HostInjector {
        override fun inject(childFragment: ChildFragment) {
            childFragment.injectBase(canned)
            childFragment.viewModelActorFactoryFactory = DeviceRulesActor3.DeviceRulesActorDependencies(canned.flags, canned.dataLayer, ChildColorMapper())
            childFragment.deviceRulesViewModelActorFactoryFactory = DeviceRulesViewModelActor.DeviceRulesViewModelActorFactoryFactory(canned.flags, canned.dataLayer)
            childFragment.childDeviceInfoDataViewModelActorFactoryFactory = ChildDeviceInfoActor.Dependencies(canned.flags, canned.dataLayer)
        }

        override fun inject(restrictionFragment: RestrictionFragmentArgs) {
            val clock = Clock.systemUTC()
            restrictionFragment.injectBase(canned)
            restrictionFragment.viewModelActorFactoryFactory = AllowedAppsViewModelActor.AllowedAppsActorDependencies(canned.flags, ClockHolder(clock), TickerFlowFactory())
            restrictionFragment.realtimeRecipeViewModelActorFactoryFactory = RealtimeRecipeActor.FactoryProvider(canned.flags, canned.dataLayer, clock, TickerFlowFactory())
            restrictionFragment.dispatchers = AppDispatcherProvider()
        }

        override fun injectHost(fragment: ChildSetupActions) {
            fragment.injectBase(canned)
            fragment.viewModelActorFactoryFactory = DeviceRulesViewModelActor.DeviceRulesViewModelActorFactoryFactory(canned.flags, canned.dataLayer)
            fragment.childDeviceInfoDataViewModelActorFactoryFactory = ChildDeviceInfoActor.Dependencies(canned.flags, canned.dataLayer)
            fragment.dispatchers = AppDispatcherProvider()
        }

        override fun injectDeviceRestrictions(fragment: DeviceRestrictionsBase) {
            fragment.injectBase(canned)
            fragment.viewModelActorFactoryFactory = DeviceInfoActor.DeviceInfoDependencies(canned.flags, EmptyType())
            fragment.childDeviceInfoDataViewModelActorFactoryFactory = ChildDeviceInfoActor.Dependencies(canned.flags, canned.dataLayer)
            fragment.dispatchers = AppDispatcherProvider()
        }
    }

    @Test
    fun showsTheChildsNameAndTabsAndTheTappedTab() {
        runBlocking { canned.dataLayer.login("acme", "parent@example.com", "secret") }
        canned.dataLayer.dashboardDataLayer.refresh() // the dashboard, where the child was tapped, loaded the children
        val screen = ChildFragment()
        showInChildGraph(screen, child, InjectingActivity::class.java) { (it as InjectingActivity).injector = injector }

        val binding = screen.binding!!
        awaitMain { binding.titleView.text == "First Last" && binding.tabLayout.tabCount == 3 }
        assertEquals(listOf("Allowed apps", "Device rules", "Device"), (0 until 3).map { binding.tabLayout.getTabAt(it)!!.text.toString() })
        awaitMain { screen.childFragmentManager.findFragmentByTag("f0") is RestrictionFragmentArgs }

        binding.tabLayout.getTabAt(2)!!.view.performClick()
        awaitMain { screen.childFragmentManager.findFragmentByTag("f2")?.isResumed == true }
        assertEquals(2, binding.pager.currentItem)
        assertTrue(screen.childFragmentManager.findFragmentByTag("f2") is DeviceRestrictionsBase)
        assertEquals(View.GONE, binding.subtitleView.visibility)
    }
}
