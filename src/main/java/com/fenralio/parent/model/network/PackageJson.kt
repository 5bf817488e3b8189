/*
 * Carries a package's icon string, read from the "icon" JSON key.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PackageJson(
    @SerialName("icon") val icon: String
)
