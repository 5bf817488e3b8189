/*
 * Wraps one error type, decoded through a custom serializer instead of the enum's generated one.
 */
package com.fenralio.parent.model.network

import app.network.serializers.ErrorMessageTypeSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ErrorMessageJson(
    @Serializable(with = ErrorMessageTypeSerializer::class) val message: ErrorMessageTypeJson
)
