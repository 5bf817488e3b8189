/*
 * Wraps the generated binding's static inflate call in a function object, so it can be passed as a
 * value, as GetStartedFragmentImpl does to its base class.
 */
package app.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentGetStartedBinding

/**
 * Inflates the [FragmentGetStartedBinding] layout for the [GetStartedFragmentImpl].
 */
object GetStartedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentGetStartedBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): FragmentGetStartedBinding {
        return FragmentGetStartedBinding.inflate(
            inflater,
            container,
            attachToRoot
        )
    }
}
