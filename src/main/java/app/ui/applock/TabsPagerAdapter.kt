/*
 * Pages a list of child tabs, each building its own fragment, and labels each tab from the tab's
 * title resource. Item ids come from each tab's id, so the state adapter can keep or drop
 * fragments when items is replaced.
 */
package app.ui.applock

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TabsPagerAdapter(private val fragment: Fragment) :
    FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle),
    TabLayoutMediator.TabConfigurationStrategy {
    var items = listOf<ChildTab>()

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Throws if position is outside items.
        tab.text = fragment.getString(items[position].titleRes)
    }

    override fun getItemCount() = items.size

    override fun createFragment(position: Int) = items[position].fragmentFactory()

    /**
     * For an out-of-range position it returns -1; with 3 items, position 3 gives -1.
     */
    override fun getItemId(position: Int) =
        if (position < 0 || items.size <= position) {
            -1L
        } else {
            items[position].let { it.id.toLong() }
        }

    override fun containsItem(itemId: Long) = items.any { it.id.toLong() == itemId }
}
