/*
 * Applies each frame of an ARGB color animation to a view's background, used for the dialog's dim
 * fade.
 */
package app.ui.appbar

import android.animation.ValueAnimator
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BackgroundColorUpdater(
  private val view: View,
  owner: BaseFullscreenDialogFragment<*,*,*,*>,
  dialog: BottomSheetDialog
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    // The Int cast holds only for animators built with ofArgb or another Int evaluator, as the
    // fragment's dim animator is.
    val nextColor = animation.animatedValue as Int
    view.setBackgroundColor(nextColor)
  }
}
