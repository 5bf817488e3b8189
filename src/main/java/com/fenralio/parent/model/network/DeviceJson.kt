/*
 * Describes one device decoded from JSON, with nested model, operating system and capability
 * objects and a hand-written string form.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys UDID, batteryPercentage and storagePercentage fill differently named properties, and a
 * missing deviceCapabilities key decodes as passcode not set.
 */
@Serializable
data class DeviceJson(
    @SerialName("UDID") val udid: String,
    val serialNumber: String,
    val model: DeviceModelJson,
    @SerialName("batteryPercentage") val batteryRemainingPercentage: Int,
    @SerialName("storagePercentage") val storageAvailablePercentage: Int,
    val operatingSystem: DeviceOperatingSystemJson,
    val deviceCapabilities: DeviceCapabilitiesJson = DeviceCapabilitiesJson(
        isPasscodeSet = false,
    ),
) {
    /**
     * Prints every property in declaration order, with each nested object shown through its own
     * toString.
     */
    override fun toString(): String =
        "DeviceJson(" +
                "udid=${udid}, " +
                "serialNumber=${serialNumber}, " +
                "model=${model}, " +
                "batteryRemainingPercentage=${batteryRemainingPercentage}, " +
                "storageAvailablePercentage=${storageAvailablePercentage}, " +
                "operatingSystem=${operatingSystem}, " +
                "deviceCapabilities=${deviceCapabilities})"
}
