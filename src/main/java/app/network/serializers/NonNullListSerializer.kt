/*
 * Writes a Set through the plain element serializer but reads it leniently, so one bad element
 * does not fail the whole set.
 */
package app.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializes a [Set], dropping null or unreadable elements when deserializing.
 */
open class NonNullListSerializer<T: Any>(elementSerializer: KSerializer<T>): KSerializer<Set<T>> {
    private val setSerializer = SetSerializer(elementSerializer)
    /**
     * Each element is decoded as nullable with a fallback to null, so for the input [A, garbage,
     * null] the set reads as {A, null}.
     */
    private val nullableSetSerializer = SetSerializer(elementSerializer.nullable.fallbackTo(null))

    override val descriptor = setSerializer.descriptor
    override fun serialize(encoder: Encoder, value: Set<T>) {
        setSerializer.serialize(encoder, value)
    }

    /**
     * The nulls, whether explicit or from fallback, are removed, leaving {A}. Encoding uses
     * setSerializer, which writes only non-null elements.
     */
    override fun deserialize(decoder: Decoder): Set<T> =
        nullableSetSerializer.deserialize(decoder).filterNotNull().toSet()
}
