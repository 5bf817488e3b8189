/*
 * Marks the owning fragment's entry animation as done once the dim fade ends.
 */
package app.ui.appbar

import android.animation.Animator
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DimAnimatorListener(
  view: View,
  private val owner: BaseFullscreenDialogFragment<*,*,*,*>,
  dialog: BottomSheetDialog
) : Animator.AnimatorListener {
  override fun onAnimationEnd(animation: Animator) {
    owner.didAnimateIn = true
  }

  /**
   * A cancelled fade leaves didAnimateIn false, so the entry animation runs again on the next
   * recreation.
   */
  override fun onAnimationCancel(animation: Animator) {}

  override fun onAnimationRepeat(animation: Animator) {}

  override fun onAnimationStart(animation: Animator) {}
}
