package app.ui.child.rules

import app.ui.adapter.delegate.DividerBuilder
import com.fenralio.parent.R

/**
 * A style configuration block for a divider.
 *
 * This block applies a white background color to the divider and passes
 * [SettingsConfigurer.DIVIDER_HEIGHT] to the builder.
 *
 * @property wizardFragment The fragment whose context resolves the color.
 */
internal class BackgroundStyleBlock(
    private val wizardFragment: RuleDetailsFragment
) : (DividerBuilder) -> Unit {

    /**
     * Configures the properties of the [DividerBuilder].
     *
     * @param builder The [DividerBuilder] to configure.
     */
    override fun invoke(builder: DividerBuilder) {
        // Set the divider background color to white
        builder.color = wizardFragment.requireContext().getColor(R.color.background_white)

        // Runs only while the fragment is attached, because requireContext above throws otherwise;
        // the height is the shared SettingsConfigurer constant.
        builder.applyStyle(SettingsConfigurer.DIVIDER_HEIGHT)
    }
}
