package app.location.config

import com.fenralio.parent.R

/**
 * Sets the white background color and a bottom border from the row's title on a [DividerBuilder].
 */
class BackgroundColorConfigurator(private val fragment: LocationSearchFragmentImpl) :
    (DividerBuilder) -> Unit {
    override fun invoke(builder: DividerBuilder) {
        // requireContext throws if the fragment is detached, so invoke this only while attached.
        builder.color = fragment.requireContext().getColor(R.color.background_white)
        builder.bottomBorder { leftInset(TitleLeftPositionReader) }
    }
}
