package app.ui.adapter.delegate

import app.util.ordering.EnumValueComparator
import app.util.ordering.OrdinalOrdering

/** The view types of a SealedListAdapter: the enum's constants in declaration order. */
@Suppress("UNCHECKED_CAST")
fun <E : Enum<E>> enumListOf(values: Array<E>, enumClass: Class<E>): OrdinalOrdering<E> =
    EnumValueComparator(values, enumClass) as OrdinalOrdering<E>
