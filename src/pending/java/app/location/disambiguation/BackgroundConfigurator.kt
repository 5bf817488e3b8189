package app.location.disambiguation

import app.ui.adapter.delegate.DividerBuilder
import com.fenralio.parent.R

internal class BackgroundConfigurator(private val configurator: TransitionConfigurator) : (DividerBuilder) -> Unit {
    override fun invoke(builder: DividerBuilder) {
        // requireContext throws if the fragment is detached, so this must only run while it is
        // attached.
        builder.color = configurator.fragment.requireContext().getColor(R.color.background_white)
        builder.insetProvider(ContainerTranslationReader)
        builder.border(
            TitleTransitionConfigurator
        )
    }
}
