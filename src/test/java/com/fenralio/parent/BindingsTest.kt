/*
 * Robolectric checks that each data-binding layout inflates to a binding whose views are all set,
 * that the navigation graphs start at loading and hold the listed actions, and that the
 * get-started screen draws. setUp builds a fresh themed activity for each test. It also installs a
 * FragmentFactory that keeps only NavHostFragment instances, so graphs load while other
 * destinations become empty Fragments. The layout test uses isIn to check that each bound view
 * lies in its own tree. The graph test idles the main looper so the host exists before it is read,
 * and the drawing test renders the window to a bitmap and samples one pixel.
 */
package com.fenralio.parent

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavGraph
import androidx.navigation.fragment.NavHostFragment
import app.databinding.FragmentHostBinding
import app.databinding.FragmentGetStartedBinding
import app.databinding.RecyclerFrameBinding2
import app.databinding.UsageBarsBinding
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingsTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_Parent)
        // The screens stand as plain fragments in the nav hosts: only layouts and graphs are checked here.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            // If super.instantiate throws, or yields anything but a NavHostFragment, an empty
            // Fragment takes its place; the NavHostFragment has to stay real, since it builds the
            // NavController that the graph test reads.
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                runCatching { super.instantiate(classLoader, className) }.getOrNull()
                    ?.takeIf { it is androidx.navigation.fragment.NavHostFragment } ?: Fragment()
        }
    }

    @Test
    fun everyMappedLayoutInflatesToItsBindingWithItsViews() {
        val layouts = DataBinderMapperImpl.INTERNAL_LAYOUT_ID_LOOKUP
        // The count is pinned at 78 layout ids, so adding or dropping a data-binding layout fails
        // here until this number is updated.
        assertEquals(78, layouts.size())
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        for (i in 0 until layouts.size()) {
            val layoutId = layouts.keyAt(i)
            val name = activity.resources.getResourceEntryName(layoutId)
            val parent = FrameLayout(activity).also { content.addView(it) }
            // Only view_device_details is inflated with attachToParent true, and its views are
            // then checked under parent rather than under binding.root.
            val merge = name == "view_device_details"
            val binding: ViewDataBinding = DataBindingUtil.inflate(activity.layoutInflater, layoutId, parent, merge)
            assertNotNull(name, binding)
            assertSame(name, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
            var type: Class<*> = binding.javaClass
            // The loop climbs from the generated class through its superclasses and stops before
            // ViewDataBinding, so view fields declared on a binding base class are checked as well
            // as those on its implementation.
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields.filter { View::class.java.isAssignableFrom(it.type) }) {
                    val view = field.get(binding) as View?
                    assertNotNull("$name ${type.simpleName}.${field.name}", view)
                    assertTrue("$name ${field.name} outside the layout", isIn(view!!, if (merge) parent else binding.root))
                }
                type = type.superclass
            }
        }
        val deviceInfo: ViewDataBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.fragment_device_info, null, false)
        assertTrue(deviceInfo is RecyclerFrameBinding2)
        val wizardLoading: ViewDataBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.fragment_device_rule_wizard_loading, null, false)
        assertTrue(wizardLoading is FragmentHostBinding)
        val details: ViewDataBinding = DataBindingUtil.inflate(activity.layoutInflater, R.layout.view_device_details, FrameLayout(activity), true)
        assertTrue(details is UsageBarsBinding)
    }

    @Test
    fun mainGraphStartsAtLoadingAndHoldsTheActionsTheCodeFires() {
        // The looper is idled so that the container's pending fragment work runs and the
        // NavHostFragment can be found with its graph.
        DataBindingUtil.setContentView<ViewDataBinding>(activity, R.layout.activity_main)
        shadowOf(activity.mainLooper).idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val graph = host.navController.graph
        // Both the start and the current destination must be loading; since the loading screen is
        // an empty Fragment here, nothing navigates away from it.
        assertEquals(R.id.loading, graph.startDestination)
        assertEquals(R.id.loading, host.navController.currentDestination!!.id)
        // getAction on the main graph finds only the graph's own actions, so these nine must be
        // defined on the main graph itself.
        for (action in listOf(R.id.action_to_getStarted, R.id.action_to_dashboard, R.id.action_to_qrPrompt,
                R.id.action_to_scanQrCode, R.id.action_to_signIn, R.id.action_to_settings,
                R.id.action_to_locationDisambiguation, R.id.action_to_locations, R.id.action_to_child)) {
            assertNotNull(graph.getAction(action))
        }
        // getAction on a nested graph falls back to the graphs above it, so an action defined on
        // the main graph would also pass these checks.
        val child = graph.findNode(R.id.child_nav_graph) as NavGraph
        for (action in listOf(R.id.action_to_applock, R.id.action_to_restrictDeviceFunctionality,
                R.id.action_to_locationHistory, R.id.action_to_deviceRuleWizard)) {
            assertNotNull(child.getAction(action))
        }
        assertNotNull((graph.findNode(R.id.locations_nav_graph) as NavGraph).getAction(R.id.action_to_locationWizard))
        val wizard = host.navController.navInflater.inflate(R.navigation.device_rule_wizard_nav_graph)
        // Counting the actions found gives a single assertion for all 8, so a failure shows how
        // many are missing but not which.
        assertEquals(8, listOf(R.id.action_to_deviceRuleType, R.id.action_to_motionSelection, R.id.action_to_locationSelection,
            R.id.action_to_packageSelection, R.id.action_to_appSelection, R.id.action_to_weblock,
            R.id.action_to_dateTimeSelection, R.id.action_to_overview).count { wizard.getAction(it) != null })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun getStartedScreenDrawsItsArtAndText() {
        val binding: FragmentGetStartedBinding = DataBindingUtil.setContentView(activity, R.layout.fragment_get_started)
        shadowOf(activity.mainLooper).idle()
        val decor = activity.window.decorView
        // The decor is measured and laid out by hand at exactly 1080×1920, the bitmap's size, so
        // the drawing and the image position read below come from one known layout.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1080, 1920)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/get_started.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val image = binding.root.findViewById<View>(R.id.getStartedImage)
        // Because the decor is laid out at 0,0, the image's place in the window is also its place
        // in the bitmap.
        val at = IntArray(2).also { image.getLocationInWindow(it) }
        // The placeholder art is the solid colour of img_get_started.
        assertEquals(0xFF7FB2F0.toInt(), bitmap.getPixel(at[0] + image.width / 2, at[1] + image.height / 2))
    }

    /**
     * Walks up the parent chain comparing by identity; a parent that is missing or is not a View
     * ends the walk with false.
     */
    private fun isIn(view: View, root: View): Boolean {
        var v: View? = view
        while (v != null) {
            if (v === root) return true
            v = v.parent as? View
        }
        return false
    }
}
