/*
 * Wraps a locations array as a List, keeping its order and duplicates.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.Serializable

@Serializable
data class GetLocationsJson(
    val locations: List<JamfLocationJson>
)
