/*
 * Lists task states. Each @SerialName gives the exact text used on the wire, so renaming a
 * constant leaves the serialized form unchanged.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TaskStatusJson {
    @SerialName("Unknown")
    UNKNOWN,

    @SerialName("Acknowledged")
    ACKNOWLEDGED,

    @SerialName("Error")
    ERROR,

    @SerialName("NotNow")
    NOT_NOW,

    @SerialName("Pending")
    PENDING,

    @SerialName("Scheduled")
    SCHEDULED
}
