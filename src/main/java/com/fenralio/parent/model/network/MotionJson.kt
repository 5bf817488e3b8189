/*
 * Holds one motion entry; its "identifier" key is read into a MotionTypeJson by a custom
 * serializer.
 */
package com.fenralio.parent.model.network

import app.network.serializers.MotionTypeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MotionJson(
    @SerialName("identifier")
    @Serializable(with = MotionTypeSerializer::class)
    val type: MotionTypeJson,
    val description: String
)
