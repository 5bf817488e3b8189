/*
 * Serializable holder for a device model's name string.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.Serializable

@Serializable
data class DeviceModelJson(
    val name: String
)
