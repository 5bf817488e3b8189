/*
 * Delegates every call to the generated MotionTypeJson serializer wrapped by fallbackTo, so an
 * unreadable motion type decodes as UNKNOWN.
 */
package app.network.serializers

import com.fenralio.parent.model.network.MotionTypeJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Falls back to [MotionTypeJson.UNKNOWN] for values that can't be deserialized.
 */
object MotionTypeSerializer : KSerializer<MotionTypeJson> {
    /**
     * This must stay above descriptor, because object properties initialize from top to bottom.
     */
    private val serializer =
        MotionTypeJson.serializer().fallbackTo(MotionTypeJson.UNKNOWN)
    override val descriptor = serializer.descriptor

    override fun deserialize(decoder: Decoder) = serializer.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: MotionTypeJson) {
        serializer.serialize(encoder, value)
    }
}
