package app.location.config

import app.ui.adapter.delegate.DividerBuilder
import com.fenralio.parent.R

/**
 * Sets the white background color and the [SettingsConfigurer.condition] on a [DividerBuilder].
 */
class BackgroundColorConfigurator(private val fragment: AppSelectionFragment2.Impl) :
    (DividerBuilder) -> Unit {
    override fun invoke(builder: DividerBuilder) {
        // requireContext throws if the fragment is detached, so invoke this only while attached.
        builder.color = fragment.requireContext().getColor(R.color.background_white)
        builder.setCondition(SettingsConfigurer.condition)
    }
}
