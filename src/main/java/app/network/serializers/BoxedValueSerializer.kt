/*
 * Serializes a ValueBox wrapper as its bare inner value. Encoding hands value.value to
 * valueSerializer, and decoding reads that value and rebuilds the box through boxConstructor.
 * Because the descriptor is the inner one, the wrapper leaves no trace in the output.
 */
package app.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

class BoxedValueSerializer<B: ValueBox<T>, T>(
    private val boxConstructor: (T) -> B,
    private val valueSerializer: KSerializer<T>,
): KSerializer<B> {
    override val descriptor = valueSerializer.descriptor

    override fun deserialize(decoder: Decoder): B =
        boxConstructor(valueSerializer.deserialize(decoder))

    override fun serialize(encoder: Encoder, value: B) {
        valueSerializer.serialize(encoder, value.value)
    }
}
