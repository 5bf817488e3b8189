/*
 * A condition that takes the item, its index and the full list decides which RecyclerView rows get
 * a background, so it can look at neighbouring rows. background() wraps the condition in a
 * BackgroundBuilder, whose build() creates the decoration with the backgroundRes that block has
 * set.
 */
package app.ui.adapter.delegate

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

/** Draws a drawable behind each row [condition] matches, over the row's bounds. */
class BackgroundDecoration<I : AdapterItem<SE>, SE>(
    condition: (I, Int, List<I>) -> Boolean,
    context: Context,
    @DrawableRes backgroundRes: Int
) : ConditionalDecoration<I, SE, List<I>>({ it }, condition, context) {
    // Loaded once per decoration; the !! throws if the drawable resolves to null.
    private val background = context.getDrawable(backgroundRes)!!

    // Empty offsets, so the background adds no space around rows.
    override fun setOffsets(outRect: Rect) = outRect.setEmpty()

    override fun onDrawChild(canvas: Canvas, child: View, parent: RecyclerView) {
        // Bounds are reset for each row, so one drawable serves every matching row.
        background.setBounds(child.left, child.top, child.right, child.bottom)
        background.draw(canvas)
    }

    class BackgroundBuilder<I : AdapterItem<SE>, SE>(private val condition: (I, Int, List<I>) -> Boolean, context: Context) :
        BaseDecoration.DecorationBuilder<I, SE>(context) {
        /**
         * 0 is not a valid resource id, so block must set this before build.
         */
        @DrawableRes var backgroundRes: Int = 0

        override fun build(): BaseDecoration<I, SE> = BackgroundDecoration(condition, context, backgroundRes)
    }
}

fun <I : AdapterItem<SE>, SE> DecorationRegistry<I, SE>.background(
    condition: (I, Int, List<I>) -> Boolean,
    block: BackgroundDecoration.BackgroundBuilder<I, SE>.() -> Unit
): Boolean = addDecoration(BackgroundDecoration.BackgroundBuilder(condition, context), block)

/** A row of the list's last run of rows of one view type. */
fun <I : AdapterItem<*>> isInLastGroup(): (I, Int, List<I>) -> Boolean =
    { item, index, items -> items.drop(index).all { it.value == item.value } }

/**
 * Inverts the condition for the same item, index and list; for example, not(isInLastGroup())
 * matches rows before the last run of equal values.
 */
fun <I : AdapterItem<*>> not(condition: (I, Int, List<I>) -> Boolean): (I, Int, List<I>) -> Boolean =
    { item, index, items -> !condition(item, index, items) }
