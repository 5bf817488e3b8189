package app.location.disambiguation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.LocationItemBinding2

/**
 * Adapts the generated binding's inflate to the function type the base holder expects.
 */
object LocationViewHolderInflater : (LayoutInflater, ViewGroup?, Boolean) -> LocationItemBinding2 {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = LocationItemBinding2.inflate(inflater, container, attachToRoot)
}
