package app.network.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder

/**
 * Serializer that encapsulates another serializer and falls back to the provided default value if there is an error
 * encountered during deserialization.
 */
class FallbackSerializer<T>(
    private val serializer: KSerializer<T>,
    private val defaultValue: T,
): KSerializer<T> {
    private val descriptorSerializer: KSerializer<T> = serializer

    override val descriptor: SerialDescriptor
        get() = descriptorSerializer.descriptor

    override fun deserialize(decoder: Decoder): T {
        // JSON is required because the input is read as a whole element before conversion.
        if (decoder !is JsonDecoder) {
            error("This deserializer only supports deserializing JSON")
        }
        return runCatching {
            // Reading the element first consumes a bad value entirely, so decoding continues after
            // it; any throw yields defaultValue.
            decoder.json.decodeFromJsonElement(
                serializer,
                decoder.decodeJsonElement(),
            )
        }.getOrDefault(defaultValue)
    }

    /**
     * No fallback when writing; encoding errors propagate.
     */
    override fun serialize(encoder: Encoder, value: T) {
        descriptorSerializer.serialize(encoder, value)
    }
}

/**
 * Wraps this serializer in a [FallbackSerializer] that reads [defaultValue] where decoding fails.
 */
fun <T> KSerializer<T>.fallbackTo(defaultValue: T): KSerializer<T> = FallbackSerializer(this, defaultValue)
