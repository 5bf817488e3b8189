/*
 * Serializable holder for a device operating system's version string.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.Serializable

@Serializable
data class DeviceOperatingSystemJson(
    val version: String
)
