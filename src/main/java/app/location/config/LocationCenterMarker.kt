/*
 * Custom frame layout that inflates a two-text row into itself and draws the subtitle as an
 * outlined stroke.
 */
package app.location.config

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fenralio.parent.R
import app.databinding.TextPairRowBinding

class LocationCenterMarker(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = TextPairRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Setting a stroke width and the STROKE style on the subtitle's own paint makes it draw
        // only the outlines of its glyphs.
        val outlineStyle = binding.subtitle.paint
        outlineStyle.strokeWidth = resources.getDimension(R.dimen.text_outline_stroke_width)
        outlineStyle.style = Paint.Style.STROKE
    }
}
