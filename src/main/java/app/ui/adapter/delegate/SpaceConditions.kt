package app.ui.adapter.delegate

import app.ui.adapter.delegate.DividerDecoration.DividerBuilder
import app.ui.adapter.delegate.MarginDecoration.MarginBuilder

/**
 * Shorthand for applyListCondition when the condition needs the raw item list itself.
 */
fun <I : AdapterItem<SE>, SE> DecorationRegistry<I, SE>.applyItemCondition(
  condition: (item: I, itemPosition: Int, itemList: List<I>) -> Boolean,
  block: MarginBuilder<I, SE, List<I>>.() -> Unit
): Boolean {
  // The whole item list is handed to the condition as its additional data.
  return applyListCondition(
    listCondition = { it },
    curriedCondition = condition,
    block = block
  )
}

fun <I : AdapterItem<SE>, SE, T> DecorationRegistry<I, SE>.applyListCondition(
  listCondition: (itemList: List<I>) -> T,
  curriedCondition: (item: I, itemPosition: Int, additionalData: T) -> Boolean,
  block: MarginBuilder<I, SE, T>.() -> Unit
): Boolean {
  // Returns whatever addDecoration reports for the built MarginBuilder.
  return addDecoration(
    MarginBuilder(
    listCondition = listCondition,
    curriedCondition = curriedCondition,
    context = context
  ), block)
}

/**
 * Registers a divider for the items passing [curriedCondition], which gets the result of
 * [listCondition] for the current list.
 */
fun <I : AdapterItem<SE>, SE, T> DecorationRegistry<I, SE>.applyDividerCondition(
  listCondition: (itemList: List<I>) -> T,
  curriedCondition: (item: I, itemPosition: Int, additionalData: T) -> Boolean,
  block: DividerBuilder<I, SE, T>.() -> Unit
): Boolean = addDecoration(DividerBuilder(listCondition, curriedCondition, context), block)

/** A block that leaves what it is given as it is. */
object NoOpBlock : (Any?) -> Unit {
  override fun invoke(p1: Any?) = Unit
}
