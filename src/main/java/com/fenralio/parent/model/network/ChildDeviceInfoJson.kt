/*
 * Pairs a child's device with its location. A missing location key decodes to Optional.Absent,
 * which stays apart from a location that is present but null.
 */
package com.fenralio.parent.model.network

import app.network.serializers.Optional
import app.network.serializers.JamfLocationValueSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ChildDeviceInfoJson(
    val device: DeviceJson,
    @Serializable(with = JamfLocationValueSerializer::class)
    val location: Optional<JamfLocationJson?> = Optional.Absent
)
