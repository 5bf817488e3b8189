/*
 * Models one app-lock entry from the network; every field has a default, so a missing key decodes
 * to null, an empty icon URL or unrestricted.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApplockAppJson(
    @SerialName("identifier")
    val id: String? = null,
    val name: String? = null,
    @SerialName("icon")
    val iconUrl: String = "",
    val restricted: Boolean = false
)
