/*
 * Adapts EmptyBinding.inflate to a function type, for use by the no-locations row holder.
 */
package app.location.disambiguation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.EmptyBinding

object NoLocationsInflater : (LayoutInflater, ViewGroup?, Boolean) -> EmptyBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = EmptyBinding.inflate(inflater, container, attachToRoot)
}
