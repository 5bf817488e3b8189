/*
 * Reads and writes FallbackRecipeTypeJson as a bare RecipeTypeJson. Decoding goes through
 * BoxedValueSerializer and fallbackTo, so a value that RecipeTypeJson's serializer rejects becomes
 * UNKNOWN before it is boxed.
 */
package app.network.serializers

import com.fenralio.parent.model.network.FallbackRecipeTypeJson
import com.fenralio.parent.model.network.RecipeTypeJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Deserializes any RecipeTypeJson that doesn't match a specific category in [RecipeTypeJson] to [RecipeTypeJson.UNKNOWN].
 */
object FallbackRecipeTypeSerializer : KSerializer<FallbackRecipeTypeJson> {
    /**
     * Encoding never falls back: the boxed value is written unchanged by RecipeTypeJson's
     * serializer.
     */
    private val boxSerializer = BoxedValueSerializer(
        ::FallbackRecipeTypeJson,
        RecipeTypeJson.serializer().fallbackTo(RecipeTypeJson.UNKNOWN)
    )

    override fun deserialize(decoder: Decoder) = boxSerializer.deserialize(decoder)

    override val descriptor = boxSerializer.descriptor

    override fun serialize(encoder: Encoder, value: FallbackRecipeTypeJson) {
        boxSerializer.serialize(encoder, value)
    }
}
