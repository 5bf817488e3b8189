/*
 * Starts the controller's scroll tracking each time the view is attached, and ends any running
 * elevation animation when it is detached.
 */
package app.ui.appbar

import android.view.View

internal class AppBarAttachListener(
    private val controller: AppBarLiftController
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(appbar: View) {
        controller.bindScrollListener()
    }

    override fun onViewDetachedFromWindow(appbar: View) {
        controller.animatorSet.end()
    }
}
