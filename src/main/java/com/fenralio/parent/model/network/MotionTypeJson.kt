/*
 * Lists the motion states an entry can carry; each constant is written and read by its SerialName
 * string.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MotionTypeJson {
    @SerialName("unknown")
    UNKNOWN,

    @SerialName("IGMotionStateWalking")
    WALKING,

    @SerialName("IGMotionStateRunning")
    RUNNING,

    @SerialName("IGMotionStateDrivingSlow")
    CYCLING
}
