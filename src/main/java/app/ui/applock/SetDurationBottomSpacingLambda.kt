/*
 * Margin rule for the app lock list that sets the bottom spacing from a dimension resource, read
 * through the callback's recycler view resources and converted to whole pixels.
 */
package app.ui.applock

import app.ui.adapter.delegate.MarginDecoration.MarginBuilder
import com.fenralio.parent.R

internal class SetDurationBottomSpacingLambda(private val fragment: ApplockListCallback) : (MarginBuilder<AppLockItems, AppLockItems.ViewType, List<AppLockItems>>) -> Unit {
    override fun invoke(marginBuilder: MarginBuilder<AppLockItems, AppLockItems.ViewType, List<AppLockItems>>) {
        marginBuilder.setBottom(fragment.recyclerView.resources.getDimensionPixelSize(R.dimen.applock_set_duration_bottom_space))
    }
}
