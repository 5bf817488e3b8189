package com.fenralio.parent.model.network

import app.network.serializers.Optional2
import app.network.serializers.DoubleValueSerializer
import app.network.serializers.IntegerValueSerializer
import app.network.serializers.StringSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to Absent, so a key missing from the payload decodes without error. Each
 * value goes through its Optional2 serializer, so callers must check for Absent before using id,
 * coordinates or radius.
 */
@Serializable
data class JamfLocationJson(
    @Serializable(with = StringSerializer::class) val id: Optional2<String> = Optional2.Absent,
    @Serializable(with = StringSerializer::class) val name: Optional2<String> = Optional2.Absent,
    @Serializable(with = StringSerializer::class) val description: Optional2<String> = Optional2.Absent,
    @Serializable(with = DoubleValueSerializer::class) val longitude: Optional2<Double> = Optional2.Absent,
    @Serializable(with = DoubleValueSerializer::class) val latitude: Optional2<Double> = Optional2.Absent,
    @Serializable(with = IntegerValueSerializer::class) val radius: Optional2<Int> = Optional2.Absent
)
