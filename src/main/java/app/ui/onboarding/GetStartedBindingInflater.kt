package app.ui.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.OnboardingBinding2

/**
 * Inflates the [OnboardingBinding2] layout for the [GetStartedFragment2].
 */
object GetStartedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> OnboardingBinding2 {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): OnboardingBinding2 {
        // All three arguments pass straight through; with a null container the root gets no layout
        // params from a parent.
        return OnboardingBinding2.inflate(
            inflater,
            container,
            attachToRoot
        )
    }
}
