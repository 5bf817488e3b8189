/*
 * Adapts the generated ListToolbarBinding.inflate to a plain function type, so this layout can be
 * passed as a value.
 */
package app.location.disambiguation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ListToolbarBinding

object LocationDisambiguationInflater : (LayoutInflater, ViewGroup?, Boolean) -> ListToolbarBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = ListToolbarBinding.inflate(inflater, container, attachToRoot)
}
