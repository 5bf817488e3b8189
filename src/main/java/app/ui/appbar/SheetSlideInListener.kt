/*
 * Slide-in used when the dialog content has not been laid out yet: on its first layout, the
 * content rises from one full height below to its resting position.
 */
package app.ui.appbar

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.fenralio.parent.R

internal class SheetSlideInListener(private val owner: BaseFullscreenDialogFragment<*, *, *, *>) :
  View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
    oldLeft: Int,
    oldTop: Int,
    oldRight: Int,
    oldBottom: Int
  ) {
    // Removed first so the animation runs only on the first layout, not again on later relayouts.
    v.removeOnLayoutChangeListener(this)
    // measuredHeight is valid here because the layout has just happened.
    val slideAnimator = ObjectAnimator.ofFloat(v, View.TRANSLATION_Y, v.measuredHeight.toFloat(), 0f)
    slideAnimator.duration = owner.resources.getInteger(R.integer.sheet_animation_duration).toLong()
    slideAnimator.interpolator = AccelerateDecelerateInterpolator()
    slideAnimator.start()
  }
}
