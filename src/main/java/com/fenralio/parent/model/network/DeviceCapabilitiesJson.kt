/*
 * Holds device capability flags read from JSON; here the only flag is whether a passcode is set.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.Serializable

@Serializable
data class DeviceCapabilitiesJson(
    val isPasscodeSet: Boolean,
)
