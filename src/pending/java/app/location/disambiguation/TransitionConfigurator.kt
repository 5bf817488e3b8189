package app.location.disambiguation

import app.ui.adapter.delegate.DecorationRegistry

internal class TransitionConfigurator(val fragment: LocationsFragment) : (DecorationRegistry) -> Unit {
    override operator fun invoke(registry: DecorationRegistry) {
        // Items matching ZERO get the plain divider setup.
        registry.addDecoration(
            CoroutineUtils.allItems().where(ResultItemTypeCheck.ZERO),
            LoadingStateConfigurator
        )
        // The inverted selection, filtered by ONE, gets a white background and a title-aligned
        // border.
        registry.addDecoration(
            CoroutineUtils.inverted(CoroutineUtils.allItems()).where(ResultItemTypeCheck.ONE),
            BackgroundConfigurator(this)
        )
    }
}
