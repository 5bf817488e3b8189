package app.ui.adapter.delegate

import androidx.recyclerview.widget.RecyclerView
import app.util.ordering.EnumValueComparator
import app.util.ordering.OrdinalOrdering

/**
 * Builds the decorations registered in [block] and adds them to this list. The list must already
 * hold its SealedListAdapter; each decoration follows that adapter's list from then on.
 */
fun <I : AdapterItem<SE>, SE> RecyclerView.configureDecorations(block: DecorationRegistry<I, SE>.() -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val listAdapter = adapter as SealedListAdapter<I, SE>
    DecorationRegistry<I, SE>(context).apply(block).decorations.forEach { decoration ->
        decoration.setItems(listAdapter.currentList)
        listAdapter.addListChangeListener(decoration)
        addItemDecoration(decoration)
    }
}

/** The view types of a SealedListAdapter: the enum's constants in declaration order. */
@Suppress("UNCHECKED_CAST")
fun <E : Enum<E>> enumListOf(constants: Array<E>, enumClass: Class<E>): OrdinalOrdering<E> =
    EnumValueComparator(constants, enumClass) as OrdinalOrdering<E>
