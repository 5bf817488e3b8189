/*
 * Decodes one location-history entry with its start date.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.Serializable

@Serializable
data class LocationHistoryJson(
    val id: String,
    val location: JamfLocationJson,
    val startDate: DateJson
) {
    /**
     * Start date arrives nested as a date string.
     */
    @Serializable
    data class DateJson(val date: String)
}
