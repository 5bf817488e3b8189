/*
 * Configures a divider with a white colour, an inset read from the row container's horizontal
 * translation, and a bottom border whose left inset follows the title view's left edge.
 * requireContext throws if the fragment is not attached.
 */
package app.location.disambiguation

import app.ui.adapter.delegate.DividerDecoration
import com.fenralio.parent.R

internal class BackgroundConfigurator(private val configurator: TransitionConfigurator) : (DividerDecoration.DividerBuilder<LocationRowBase, LocationRowBase.RowType, List<LocationRowBase>>) -> Unit {
    override fun invoke(builder: DividerDecoration.DividerBuilder<LocationRowBase, LocationRowBase.RowType, List<LocationRowBase>>) {
        builder.color = configurator.fragment.requireContext().getColor(R.color.background_white)
        builder.insetProvider(ContainerTranslationReader)
        builder.bottomBorder(
            TitleTransitionConfigurator
        )
    }
}
