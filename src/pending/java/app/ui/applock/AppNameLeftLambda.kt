/*
 * Returns the app name view's left edge, in pixels relative to its parent, as a Float.
 */
package app.ui.applock

import app.databinding.SwitchRowBinding

class AppNameLeftLambda : (SwitchRowBinding) -> Float {
    override fun invoke(binding: SwitchRowBinding): Float {
        return binding.appName.left.toFloat()
    }
}
