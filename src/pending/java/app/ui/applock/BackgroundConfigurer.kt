/*
 * A divider-builder callback that sets a white background, using the fragment's context, and gives
 * the border a left inset taken from the app name.
 */
package app.ui.applock

import app.ui.adapter.delegate.DividerDecoration
import com.fenralio.parent.R

class BackgroundConfigurer(configurer: RecyclerBindingLambda) :
        (DividerDecoration.DividerBuilder) -> Unit {

    private val configurer = configurer

    override fun invoke(builder: DividerDecoration.DividerBuilder) {
        // requireContext throws IllegalStateException if the fragment is not attached at this
        // point.
        builder.backgroundColor =
                configurer.fragment.requireContext().getColor(R.color.background_white)
        builder.border(TextLeftConfigurer)
    }
}
