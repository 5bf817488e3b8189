package app.ui.child.rules

import app.databinding.ButtonToolbarBinding

/**
 * Reads the left edge of the app name as the offset.
 */
object AppNameOffsetReader : (ButtonToolbarBinding) -> Float by { binding ->
    binding.appName.left.toFloat()
}
