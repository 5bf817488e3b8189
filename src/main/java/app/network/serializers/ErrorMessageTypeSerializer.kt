/*
 * Delegates every call to the generated ErrorMessageTypeJson serializer wrapped by fallbackTo, so
 * an unrecognised error type decodes as UNKNOWN instead of throwing.
 */
package app.network.serializers

import com.fenralio.parent.model.network.ErrorMessageTypeJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Falls back to [ErrorMessageTypeJson.UNKNOWN] for values that can't be deserialized.
 */
object ErrorMessageTypeSerializer : KSerializer<ErrorMessageTypeJson> {
    /**
     * Decoding needs a JSON decoder: fallbackTo throws for any other decoder rather than returning
     * UNKNOWN.
     */
    private val serializer =
        ErrorMessageTypeJson.serializer().fallbackTo(ErrorMessageTypeJson.UNKNOWN)
    override val descriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder) = serializer.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: ErrorMessageTypeJson) {
        serializer.serialize(encoder, value)
    }
}
