package app.location.disambiguation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AdapterItemLocationsLocationBinding

/**
 * Wraps AdapterItemLocationsLocationBinding.inflate as a function object, which a view holder
 * receives as its inflater for the location row layout.
 */
object LocationViewHolderInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdapterItemLocationsLocationBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = AdapterItemLocationsLocationBinding.inflate(inflater, container, attachToRoot)
}
