/*
 * Fades the bottom sheet dialog's dim from transparent to the dim colour over the sheet animation
 * duration. The fade starts once the decor view's first layout has happened. Each animation frame
 * goes to BackgroundColorUpdater and the animation events go to DimAnimatorListener.
 */
package app.ui.appbar

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import com.fenralio.parent.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Runs the sheet's dim fade once the dialog's decor view has been laid out for the first time.
 */
internal class AllowedAppsItem(
  private val owner: BaseFullscreenDialogFragment<*, *, *, *>,
  private val dialog: BottomSheetDialog
) : View.OnLayoutChangeListener {
  override fun onLayoutChange(
    v: View, left: Int, top: Int, right: Int, bottom: Int,
    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
  ) {
    // Removed first, so later layout passes don't start another fade.
    v.removeOnLayoutChangeListener(this)
    val colorAnimator = ValueAnimator.ofArgb(Color.TRANSPARENT, dialog.context.getColor(R.color.dialog_dim_bg))
    colorAnimator.duration = owner.resources.getInteger(R.integer.sheet_animation_duration).toLong()
    colorAnimator.addUpdateListener(BackgroundColorUpdater(v, owner, dialog))
    colorAnimator.addListener(DimAnimatorListener(v, owner, dialog))
    colorAnimator.start()
  }
}
