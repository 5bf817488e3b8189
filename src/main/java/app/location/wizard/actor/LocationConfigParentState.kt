/*
 * Holds the parent wizard's editing flag, location builder and saving flag.
 */
package app.location.wizard.actor

import app.recipe.JamfLocationBuilder

data class LocationConfigParentState(
    val isEditingLocation: Boolean,
    val locationBuilder: JamfLocationBuilder,
    val isSavingLocation: Boolean,
)
