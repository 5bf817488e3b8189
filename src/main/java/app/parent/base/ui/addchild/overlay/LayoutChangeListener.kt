package app.parent.base.ui.addchild.overlay

import android.view.View
import com.fenralio.parent.ui.addchild.overlay.GraphicOverlayView

/** Has the overlay rebuild its image-to-view transformation after each layout change. */
internal class LayoutChangeListener(private val overlay: GraphicOverlayView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
    ) {
        overlay.transformationDirty = true
    }
}
