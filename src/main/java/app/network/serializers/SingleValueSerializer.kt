package app.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Reads a value that is present in the JSON as [Optional2.Present]; a missing key keeps the
 * property's default, [Optional2.Absent]. Absent is written as null.
 */
open class SingleValueSerializer<T>(private val serializer: KSerializer<T>) : KSerializer<Optional2<T>> {
    override val descriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder): Optional2<T> = Optional2.Present(serializer.deserialize(decoder))

    override fun serialize(encoder: Encoder, value: Optional2<T>) {
        when (value) {
            is Optional2.Present -> serializer.serialize(encoder, value.value)
            Optional2.Absent -> encoder.encodeNull()
        }
    }
}
