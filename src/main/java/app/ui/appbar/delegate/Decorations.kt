package app.ui.appbar.delegate

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.delegate.AdapterItem
import app.ui.adapter.delegate.DecorationRegistry
import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import app.ui.adapter.delegate.NoOpBlock
import app.ui.adapter.delegate.applyDividerCondition
import app.ui.adapter.delegate.configureDecorations

/** Which rows a decoration draws under: (row, position, rows). */
typealias RowMatcher = (Any?, Int, List<Any?>) -> Boolean

typealias Rows = DecorationRegistry<AdapterItem<Any?>, Any?>

/** Registers the decorations of [block] on [list] (see configureDecorations). */
fun decorate(list: RecyclerView, block: Rows.() -> Unit) = list.configureDecorations(block)

/** A divider under each row that [matcher] accepts. */
fun decoration(registry: Rows, matcher: RowMatcher, block: DividerBuilder<AdapterItem<Any?>, Any?, List<AdapterItem<Any?>>>.() -> Unit) =
    registry.applyDividerCondition({ it }, matcher, block)

/** Accepts every row but the first. */
fun defaultMatcher(): RowMatcher = { _, position, _ -> position > 0 }

fun inverted(matcher: RowMatcher): RowMatcher = { row, position, rows -> !matcher(row, position, rows) }

/** Sets the divider's size through a block: [unnamed.DefaultSize], or [NoOpBlock] to leave it. */
var DividerBuilder<*, *, *>.size: (DividerBuilder<*, *, *>) -> Unit
    get() = NoOpBlock
    set(value) = value(this)
