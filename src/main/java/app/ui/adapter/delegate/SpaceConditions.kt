package app.ui.adapter.delegate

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
