package app.location.disambiguation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.AdapterItemLocationsNoLocationsBinding

/**
 * Adapts the generated binding's inflate to the function type the base holder expects.
 */
object NoLocationsInflater : (LayoutInflater, ViewGroup?, Boolean) -> AdapterItemLocationsNoLocationsBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = AdapterItemLocationsNoLocationsBinding.inflate(inflater, container, attachToRoot)
}
