package com.fenralio.parent.model.network

import app.network.serializers.Optional
import app.network.serializers.DoubleValueSerializer
import app.network.serializers.IntegerValueSerializer
import app.network.serializers.StringSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to Absent, so a key missing from the payload decodes without error. Each
 * value goes through its Optional serializer, so callers must check for Absent before using id,
 * coordinates or radius.
 */
@Serializable
data class JamfLocationJson(
    @Serializable(with = StringSerializer::class) val id: Optional<String> = Optional.Absent,
    @Serializable(with = StringSerializer::class) val name: Optional<String> = Optional.Absent,
    @Serializable(with = StringSerializer::class) val description: Optional<String> = Optional.Absent,
    @Serializable(with = DoubleValueSerializer::class) val longitude: Optional<Double> = Optional.Absent,
    @Serializable(with = DoubleValueSerializer::class) val latitude: Optional<Double> = Optional.Absent,
    @Serializable(with = IntegerValueSerializer::class) val radius: Optional<Int> = Optional.Absent
)
