package com.fenralio.parent.model.network

import app.core.data.network.serializers.Optional
import app.core.data.network.serializers.Optional.None
import app.core.data.network.serializers.OptionalDoubleSerializer
import app.core.data.network.serializers.OptionalIntSerializer
import app.core.data.network.serializers.OptionalStringSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to None, so a key missing from the payload decodes without error. Each
 * value goes through its Optional serializer, so callers must check for None before using id,
 * coordinates or radius.
 */
@Serializable
data class JamfLocationJson(
    @Serializable(with = OptionalStringSerializer::class) val id: Optional<String> = None,
    @Serializable(with = OptionalStringSerializer::class) val name: Optional<String> = None,
    @Serializable(with = OptionalStringSerializer::class) val description: Optional<String> = None,
    @Serializable(with = OptionalDoubleSerializer::class) val longitude: Optional<Double> = None,
    @Serializable(with = OptionalDoubleSerializer::class) val latitude: Optional<Double> = None,
    @Serializable(with = OptionalIntSerializer::class) val radius: Optional<Int> = None
)
