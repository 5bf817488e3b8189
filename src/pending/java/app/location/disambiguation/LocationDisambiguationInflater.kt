package app.location.disambiguation

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentLocationDisambiguationBinding

/**
 * Adapts the generated binding's inflate to the function type the base fragment expects.
 */
object LocationDisambiguationInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLocationDisambiguationBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentLocationDisambiguationBinding.inflate(inflater, container, attachToRoot)
}
