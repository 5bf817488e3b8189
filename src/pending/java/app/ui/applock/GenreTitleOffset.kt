/*
 * Returns the genre title view's left edge, in pixels from its parent, as a Float.
 */
package app.ui.applock

import app.databinding.GenreSwitchBinding

object GenreTitleOffset : Function1<GenreSwitchBinding, Float> {
    override fun invoke(binding: GenreSwitchBinding): Float {
        return binding.genreTitle.left.toFloat()
    }
}
