package app.ui.applock

import androidx.fragment.app.Fragment
import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import app.ui.adapter.delegate.SpaceConditions
import com.fenralio.parent.R

open class ThemeConfigurer(private val fragment: Fragment) : (DividerBuilder) -> Unit {
    override fun invoke(builder: DividerBuilder) {
        // requireContext throws when the fragment is detached, so this builder must run only while
        // it is attached.
        builder.color = fragment.requireContext().getColor(R.color.background_white)
        builder.build(SpaceConditions.topBorder)
    }
}
