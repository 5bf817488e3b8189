package app.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads a value that is present in the JSON as [Optional.Present]; a missing key keeps the
 * property's default, [Optional.Absent]. Absent is written as null.
 */
open class SingleValueSerializer<T>(private val serializer: KSerializer<T>) : KSerializer<Optional<T>> {
    override val descriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder): Optional<T> = Optional.Present(serializer.deserialize(decoder))

    override fun serialize(encoder: Encoder, value: Optional<T>) {
        when (value) {
            is Optional.Present -> serializer.serialize(encoder, value.value)
            Optional.Absent -> encoder.encodeNull()
        }
    }
}
