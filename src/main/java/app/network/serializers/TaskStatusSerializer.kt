/*
 * Delegates every call to the generated TaskStatusJson serializer wrapped by fallbackTo, so an
 * unrecognised task status decodes as UNKNOWN instead of throwing.
 */
package app.network.serializers

import com.fenralio.parent.model.network.TaskStatusJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Falls back to [TaskStatusJson.UNKNOWN] for values that can't be deserialized.
 */
object TaskStatusSerializer : KSerializer<TaskStatusJson> {
    private val serializer = TaskStatusJson.serializer().fallbackTo(TaskStatusJson.UNKNOWN)

    override fun deserialize(decoder: Decoder) = serializer.deserialize(decoder)

    override fun serialize(encoder: Encoder, value: TaskStatusJson) {
        serializer.serialize(encoder, value)
    }

    /**
     * This must stay below serializer, because object properties initialize from top to bottom and
     * serializer would otherwise still be unset here.
     */
    override val descriptor: SerialDescriptor = serializer.descriptor
}
