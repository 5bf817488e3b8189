package app.dashboard

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A screen's view-model producer: runs [block] with the screen fragment as receiver. The fragment
 * must be an [F].
 */
open class ViewModelInitializer<F : Fragment, VM : ViewModel>(private val block: F.() -> Lazy<VM>) : (Fragment) -> Lazy<VM> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(fragment: Fragment): Lazy<VM> = (fragment as F).block()
}
