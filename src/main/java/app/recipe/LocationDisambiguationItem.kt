package app.recipe

import com.fenralio.parent.model.datalayer.ChildIdentifier

/**
 * Represents an Item that should be Disambiguated.
 * It includes the [childIdentifier] that it originated from, the [child] data model, and the
 * [features] that were available for that Child.
 */
data class LocationDisambiguationItem(
    val childIdentifier: ChildIdentifier,
    val child: Child,
    val features: Features?
)
