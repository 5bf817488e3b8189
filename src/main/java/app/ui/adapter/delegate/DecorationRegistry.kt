/*
 * Builds decorations and keeps them in the order they were added.
 */
package app.ui.adapter.delegate

import android.content.Context
import app.ui.adapter.delegate.BaseDecoration.DecorationBuilder

class DecorationRegistry<I : AdapterItem<SE>, SE>(val context: Context) {
    val decorations: MutableList<BaseDecoration<I, SE>> = mutableListOf()

    /**
     * Runs `block` on the builder before calling `build()`, so the builder settings are applied
     * first. Returns the result of `add`.
     */
    inline fun <reified B : DecorationBuilder<I, SE>> addDecoration(itemDecorationBuilder: B, block: B.()->Unit): Boolean {
        return decorations.also {
            itemDecorationBuilder.block()
        }.add(itemDecorationBuilder.build())
    }
}
