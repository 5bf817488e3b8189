package app.location.disambiguation

import app.ui.adapter.delegate.DecorationRegistry
import app.ui.adapter.delegate.ItemMatcher
import app.ui.adapter.delegate.addDecoration
import app.ui.adapter.delegate.anyItem
import app.ui.adapter.delegate.itemAfter
import app.ui.adapter.delegate.not

internal class TransitionConfigurator(val fragment: LocationsFragmentImpl) : (DecorationRegistry<LocationRowBase, LocationRowBase.RowType>) -> Unit {
    override operator fun invoke(registry: DecorationRegistry<LocationRowBase, LocationRowBase.RowType>) {
        // Location rows after any item get the plain divider setup.
        registry.addDecoration(
            itemAfter(anyItem(), ItemMatcher(LocationRowCheck)),
            LoadingStateConfigurator
        )
        // The inverted selection (a location row after no item) gets a white background and a
        // title-aligned border.
        registry.addDecoration(
            itemAfter(not(anyItem()), ItemMatcher(LocationRowCheck)),
            BackgroundConfigurator(this)
        )
    }

    private object LocationRowCheck : (LocationRowBase?) -> Boolean {
        override fun invoke(item: LocationRowBase?) = item is LocationRowBase.LocationRow
    }
}
