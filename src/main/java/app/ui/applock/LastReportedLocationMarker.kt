/*
 * A map marker view that inflates its layout into itself and draws its subtitle text as an
 * outline. The stroke is set once, when the view is built.
 */
package app.ui.applock

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.ViewLastReportedLocationMarkerBinding
import com.fenralio.parent.R

class LastReportedLocationMarker @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    /**
     * Inflated with this view as the parent, so the layout's views sit inside the marker.
     */
    val binding: ViewLastReportedLocationMarkerBinding =
        ViewLastReportedLocationMarkerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The outline text view is drawn as a stroke around the label
        val paint: TextPaint = binding.subtitle.paint
        // getDimension returns pixels, so the stroke width follows the screen density.
        paint.strokeWidth = resources.getDimension(R.dimen.text_outline_stroke_width)
        // STROKE draws only glyph outlines with no fill, and this changes the subtitle view's own
        // paint for every later draw.
        paint.style = Paint.Style.STROKE
    }

}
