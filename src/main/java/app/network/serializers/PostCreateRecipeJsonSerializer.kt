/*
 * Writes a PostCreateRecipeJson as the bare recipe it holds, unwrapped by BoxedValueSerializer and
 * encoded by RecipeJsonSerializer, so "restrictions" is dropped unless the package type is CUSTOM.
 * Decoding reads a RecipeJson and wraps it with the PostCreateRecipeJson constructor.
 */
package app.network.serializers

import com.fenralio.parent.model.network.PostCreateRecipeJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Serializer for creating the json payload for a recipe creation post request.
 */
object PostCreateRecipeJsonSerializer : KSerializer<PostCreateRecipeJson> {
    private val boxSerializer = BoxedValueSerializer(
        ::PostCreateRecipeJson,
        RecipeJsonSerializer()
    )

    override fun deserialize(decoder: Decoder) = boxSerializer.deserialize(decoder)

    override val descriptor = boxSerializer.descriptor

    override fun serialize(encoder: Encoder, value: PostCreateRecipeJson) {
        boxSerializer.serialize(encoder, value)
    }
}
