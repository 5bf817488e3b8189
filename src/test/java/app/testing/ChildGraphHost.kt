/*
 * Hosts a fragment in a resumed activity as the start of a graph built in code with id
 * child_nav_graph, and adds view walkers for reading list rows. A FragmentFactory set before the
 * activity is created hands back the given instance when its class name is asked for. A
 * one-destination graph is then set with the child as an argument under two keys. rowTexts lays a
 * list out at a fixed size, then gives each child's TextView texts via allTexts.
 */
package app.testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.fragment.FragmentNavigator
import com.fenralio.parent.R
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.ui.MainNavHostFragment
import org.robolectric.Robolectric

/** Shows [screen] as the start of a child_nav_graph (so nav-graph view models resolve), given the child as the tabs are. */
fun showInChildGraph(
    screen: Fragment, child: ChildIdentifier,
    activityClass: Class<out FragmentActivity> = FragmentActivity::class.java, prepare: (FragmentActivity) -> Unit = {}
): MainNavHostFragment {
    val controller = Robolectric.buildActivity(activityClass)
    val activity = controller.get().apply { setTheme(R.style.Theme_Parent) }
    // Set before create() so every fragment the manager makes uses it; any other class name falls
    // back to normal instantiation.
    activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
        override fun instantiate(classLoader: ClassLoader, className: String) =
            if (className == screen.javaClass.name) screen else super.instantiate(classLoader, className)
    }
    // prepare sees the activity before onCreate.
    prepare(activity)
    controller.create().start().resume().visible()
    val host = MainNavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
    val nav = host.navController
    // Destination id 1 is only used as the start destination below.
    val destination = nav.navigatorProvider.getNavigator(FragmentNavigator::class.java).createDestination()
        .apply { id = 1; className = screen.javaClass.name }
    val graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java))
        .apply { id = R.id.child_nav_graph; addDestination(destination); startDestination = 1 }
    // The same child is stored under both keys the screens may read.
    nav.setGraph(graph, bundleOf("CHILD_IDENTIFIER_KEY" to child, "childIdentifier" to child))
    // Runs the navigation's fragment transaction now, so the screen exists and is started when the
    // host is returned.
    host.childFragmentManager.executePendingTransactions()
    return host
}

/** This view and every view under it, as long as each is visible. */
fun View.all(): Sequence<View> = sequence {
    // An invisible view is skipped together with everything under it.
    if (visibility == View.VISIBLE) {
        yield(this@all)
        if (this@all is ViewGroup) children.forEach { yieldAll(it.all()) }
    }
}

/**
 * Gives the text of every TextView in this view's tree, depth first; unlike all(), it does not
 * check visibility, and an empty TextView yields "".
 */
fun View.allTexts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> children.flatMap { it.allTexts() }.toList()
    else -> emptyList()
}

/** Lays [list] out on a phone-sized screen and gives each row's texts. */
fun rowTexts(list: ViewGroup): List<List<String>> {
    // Exact sizes of 1080 by 5000 pixels make the list lay out its rows; rows that would fall
    // below 5000 pixels are not created.
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 5000)
    return list.children.map { it.allTexts() }.toList()
}
