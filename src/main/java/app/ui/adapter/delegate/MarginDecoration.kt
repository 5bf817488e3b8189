/*
 * Decorates matching children with margins taken from four Int providers. MarginBuilder holds the
 * providers and starts them at the `Edge` values. Its setters replace the providers, and build()
 * passes in whichever ones are current. Settings must therefore be made before build, as
 * DecorationRegistry.addDecoration does. setOffsets calls every provider each time offsets are
 * requested.
 */
package app.ui.adapter.delegate

import android.content.Context
import android.graphics.Rect
import unnamed.Edge

class MarginDecoration<I : AdapterItem<SE>, SE, T> private constructor(
    listCondition: (List<I>)->T,
    curriedCondition: (I, Int, T)->Boolean,
    context: Context,
    private val leftProvider: ()->Int,
    private val topProvider: ()->Int,
    private val rightProvider: ()->Int,
    private val bottomProvider: ()->Int
): ConditionalDecoration<I, SE, T>(listCondition, curriedCondition, context) {
    override fun setOffsets(outRect: Rect) {
        // Calls the providers on every call, so a provider that returns changing values changes
        // the margins.
        outRect.set(leftProvider(), topProvider(), rightProvider(), bottomProvider())
    }
    class MarginBuilder<I : AdapterItem<SE>, SE, T>(
        private val listCondition: (List<I>)->T,
        private val curriedCondition: (I, Int, T)->Boolean,
        context: Context,
        private var getLeft: ()->Int = Edge.LEFT,
        private var getTop: ()->Int = Edge.TOP,
        private var getRight: ()->Int = Edge.RIGHT,
        private var getBottom: ()->Int = Edge.BOTTOM
    ): ConditionalBuilder<I, SE, T>(context) {
        override fun build(): BaseDecoration<I, SE> {
            return MarginDecoration(
                listCondition, curriedCondition, context,
                getLeft, getTop, getRight, getBottom
            )
        }

        fun setLeft(getLeft: ()->Int) {
            this.getLeft = getLeft
        }

        fun setTop(getTop: ()->Int) {
            this.getTop = getTop
        }

        fun setRight(getRight: ()->Int) {
            this.getRight = getRight
        }

        /**
         * Takes a provider, while setBottom takes a plain Int.
         */
        fun setBottomProvider(getBottom: ()->Int) {
            this.getBottom = getBottom
        }

        fun setBottom(bottom: Int) {
            // Wraps the fixed Int so that it fits the provider slot.
            getBottom = OffsetProvider(bottom)
        }
    }
}
