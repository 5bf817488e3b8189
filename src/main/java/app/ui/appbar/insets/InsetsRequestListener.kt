/*
 * Asks for insets to be dispatched again each time the view is attached; detaching does nothing.
 */
package app.ui.appbar.insets

import android.view.View

internal class InsetsRequestListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(basePadding: View) {
        basePadding.requestApplyInsets()
    }

    override fun onViewDetachedFromWindow(basePadding: View) {}
}
