/*
 * Item decoration that reserves space above and/or below items and paints a full-width line there,
 * with a narrower border strip drawn over it. Both are shifted horizontally by a per-child inset.
 * DividerBuilder collects colors, thickness, inset and borders, then build() passes them to the
 * constructor, while the list and item conditions go through to ConditionalDecoration. Insets can
 * read the child's data binding through BindingInsetFunction.
 */
package app.ui.adapter.delegate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Dimension
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.fenralio.parent.R
import kotlin.math.roundToInt

class DividerDecoration<I : AdapterItem<SE>, SE, T> private constructor(
    listCondition: (List<I>) -> T,
    curriedCondition: (I, Int, T) -> Boolean,
    context: Context,
    @ColorInt val color: Int,
    @Dimension(unit = Dimension.PX) val thickness: Float,
    @ColorInt val borderColor: Int,
    val insetProvider: (View, RecyclerView) -> Float,
    private val topBorder: Border?,
    private val bottomBorder: Border?
) : ConditionalDecoration<I, SE, T>(listCondition, curriedCondition, context) {

    /**
     * Left and right insets narrow the border strip from each side; both are evaluated per child
     * at draw time.
     */
    data class Border(val getLeftInset: (View, RecyclerView) -> Float, val getRightInset: (View, RecyclerView) -> Float) {
        /**
         * Both insets default to zero, so a border configured with nothing spans the full width.
         */
        data class Builder(
            var getLeftInset: (View, RecyclerView) -> Float = { _, _ -> 0f },
            var getRightInset: (View, RecyclerView) -> Float = { _, _ -> 0f }
        ) {
            // The child's holder must use binding type VDB, since BindingInsetFunction casts to it
            // when drawing.
            inline fun <reified VDB : ViewDataBinding> leftInset(noinline getLeftInset: VDB.() -> Float) {
                this.getLeftInset = BindingInsetFunction(getLeftInset)
            }
        }
    }

    /**
     * The builder's color feeds the line paint, while dividerColor becomes borderColor for the
     * border strip; color defaults to 0, which is fully transparent.
     */
    class DividerBuilder<I : AdapterItem<SE>, SE, T>(
        private val listCondition: (List<I>) -> T,
        private val curriedCondition: (I, Int, T) -> Boolean,
        context: Context,
        @ColorInt var color: Int = 0,
        @Dimension(unit = Dimension.PX) var height: Float = context.resources.getDimension(R.dimen.divider_height),
        @ColorInt var dividerColor: Int = context.getColor(R.color.divider_color),
        var insetProvider: (View, RecyclerView) -> Float = { _, _ -> 0f },
        private var topBorder: Border? = null,
        private var bottomBorder: Border? = null
    ) : ConditionalDecoration.ConditionalBuilder<I, SE, T>(context) {

        override fun build() = DividerDecoration(
            listCondition,
            curriedCondition,
            context,
            color,
            height,
            dividerColor,
            insetProvider,
            topBorder,
            bottomBorder
        )

        // May be called once per builder; a second call throws instead of overwriting the first
        // border.
        fun bottomBorder(block: Border.Builder.() -> Unit) {
            if (bottomBorder == null) {
                bottomBorder = Border.Builder()
                    .apply(block)
                    .let { Border(it.getLeftInset, it.getRightInset) }
            } else {
                throw IllegalArgumentException("Bottom border was defined twice")
            }
        }

        // The value returned from the child's binding shifts every rectangle drawn for that child
        // horizontally.
        inline fun <reified VDB : ViewDataBinding> insetProvider(noinline getTranslationX: VDB.() -> Float) {
            insetProvider = BindingInsetFunction(getTranslationX)
        }
    }

    private val linePaint = Paint().apply { color = this@DividerDecoration.color }
    /**
     * Whole-pixel gap reserved per bordered side: 0 only when thickness is exactly 0, otherwise at
     * least 1, e.g. 0.4 gives 1 and 2.6 gives 3.
     */
    private val insetSize = if (thickness == 0f) 0 else thickness.roundToInt().coerceAtLeast(1)
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = borderColor
    }

    override fun setOffsets(outRect: Rect) {
        with(outRect) {
            // Operator form of Rect.set(left, top, right, bottom): left and right stay 0, and top
            // or bottom get insetSize only when that border exists.
            this[0, if (topBorder == null) 0 else insetSize, 0] = if (bottomBorder == null) 0 else insetSize
        }
    }

    override fun onDrawChild(canvas: Canvas, child: View, parent: RecyclerView) {
        // Adding translationY below keeps the drawing attached to children that are moving during
        // item animations.
        val inset = insetProvider(child, parent)
        val width = parent.width.toFloat()
        topBorder?.let { border ->
            val top = child.top + child.translationY + insetSize - thickness
            canvas.drawRect(
                inset,
                top - insetSize,
                width + inset,
                top,
                linePaint
            )
            val borderBottom = child.top + child.translationY
            canvas.drawRect(
                (border.getLeftInset(child, parent) + inset),
                borderBottom - thickness,
                (width - border.getRightInset(child, parent) + inset),
                borderBottom,
                borderPaint
            )
        }
        bottomBorder?.let { border ->
            val top = child.bottom + child.translationY
            canvas.drawRect(
                inset,
                top,
                width + inset,
                top + insetSize,
                linePaint
            )

            val borderTop = child.bottom + child.translationY
            canvas.drawRect(
                (border.getLeftInset(child, parent) + inset),
                borderTop,
                (width - border.getRightInset(child, parent) + inset),
                borderTop + thickness,
                borderPaint
            )
        }
    }
}
