package app.ui.adapter.delegate

import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import app.ui.adapter.delegate.MarginDecoration.MarginBuilder

/** Matches one list item, or its absence (null: no item at that place). Used alone it checks the item itself. */
class ItemMatcher<I : AdapterItem<*>>(private val matches: (I?) -> Boolean) : (I, Int, List<I>) -> Boolean {
    fun matches(item: I?): Boolean = matches.invoke(item)
    override fun invoke(item: I, index: Int, items: List<I>): Boolean = matches(item)
}

fun <I : AdapterItem<*>> anyItem(): ItemMatcher<I> = ItemMatcher { it != null }

fun <I : AdapterItem<*>> not(matcher: ItemMatcher<I>): ItemMatcher<I> = ItemMatcher { !matcher.matches(it) }

/** An item matching [item] whose previous item (null before the first) matches [previous]. */
fun <I : AdapterItem<*>> itemAfter(previous: ItemMatcher<I>, item: ItemMatcher<I>): (I, Int, List<I>) -> Boolean =
    { current, index, items -> item.matches(current) && previous.matches(items.getOrNull(index - 1)) }

fun <I : AdapterItem<SE>, SE> DecorationRegistry<I, SE>.addSpace(
    condition: (I, Int, List<I>) -> Boolean,
    block: MarginBuilder<I, SE, List<I>>.() -> Unit
): Boolean = applyItemCondition(condition, block)

fun <I : AdapterItem<SE>, SE> DecorationRegistry<I, SE>.addDecoration(
    condition: (I, Int, List<I>) -> Boolean,
    block: DividerBuilder<I, SE, List<I>>.() -> Unit
): Boolean = addDecoration(DividerBuilder({ it }, condition, context), block)
