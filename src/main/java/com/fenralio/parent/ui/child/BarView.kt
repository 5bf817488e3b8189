/*
 * Draws a horizontal bar as one stroked line whose length is the fill fraction of the view width
 * and whose thickness is the view height. Changing the fraction or color redraws, and the path is
 * rebuilt whenever the fraction or the size changes.
 */
package com.fenralio.parent.ui.child

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class BarView(context: Context, set: AttributeSet?) : View(context, set, 0) {

    var fillColor: Int = 0
        set(value) {
            field = value
            paint.color = field
            invalidate()
        }

    private val path = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
        isDither = true
        style = Paint.Style.STROKE
        // A BUTT cap keeps the stroke inside its endpoints, so a fill of 0 draws nothing visible.
        strokeCap = Paint.Cap.BUTT
        color = fillColor
    }

    var fillPercentage: Float = 0f
        set(value) {
            require(value in 0f..1f) { "fillPercentage was not between 0 and 1!" }
            field = value
            updatePath()
            invalidate()
        }

    private fun updatePath() {
        path.reset()
        path.moveTo(0f, height / 2f)
        // With width 200 and fillPercentage 0.5 the line ends at x=100; before layout the width is
        // 0, so onSizeChanged must rebuild the path.
        path.lineTo(width * fillPercentage, height / 2f)
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updatePath()
        // The bar fills the full height of the view.
        paint.strokeWidth = h.toFloat()
    }
}
