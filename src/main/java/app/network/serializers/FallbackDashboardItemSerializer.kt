/*
 * Reads and writes FallbackDashboardItemJson as a bare DashboardItemJson by combining
 * BoxedValueSerializer with fallbackTo. When decoding, an element the DashboardItemJson serializer
 * rejects becomes UnknownItemJson, which is then wrapped by the FallbackDashboardItemJson
 * constructor.
 */
package app.network.serializers

import com.fenralio.parent.model.network.DashboardItemJson
import com.fenralio.parent.model.network.FallbackDashboardItemJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Transforms any [DashboardItemJson] that doesn't match a specific category in [DashboardItemJson] to
 * [DashboardItemJson.UnknownItemJson].
 */
object FallbackDashboardItemSerializer : KSerializer<FallbackDashboardItemJson> {
    /**
     * The whole element is consumed even when decoding fails, so fields that follow still line up.
     */
    private val boxSerializer = BoxedValueSerializer(
        ::FallbackDashboardItemJson,
        DashboardItemJson.serializer().fallbackTo(DashboardItemJson.UnknownItemJson)
    )

    override fun deserialize(decoder: Decoder) = boxSerializer.deserialize(decoder)

    override val descriptor = boxSerializer.descriptor

    override fun serialize(encoder: Encoder, value: FallbackDashboardItemJson) {
        boxSerializer.serialize(encoder, value)
    }
}
