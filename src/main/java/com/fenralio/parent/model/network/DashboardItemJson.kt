/*
 * Models one dashboard entry as a closed set of JSON shapes, chosen during decoding by each
 * subclass's serial name.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed class DashboardItemJson {
    @Serializable
    @SerialName("child")
    data class ChildItemJson(val child: ChildJson): DashboardItemJson()
    @Serializable
    @SerialName("locations")
    data class LocationsItemJson(val locations: List<JamfLocationJson>): DashboardItemJson()
    /**
     * Has no fields, so every entry tagged unknown decodes to this one shared instance.
     */
    @Serializable
    @SerialName("unknown")
    object UnknownItemJson: DashboardItemJson()
}
