/*
 * Encodes the recipe to a full JSON object with the generated serializer and then re-emits only
 * the allowed keys. Decoding is the plain generated path, and only encoding is JSON-specific.
 */
package app.network.serializers

import com.fenralio.parent.model.network.PackageTypeJson
import com.fenralio.parent.model.network.RecipeJson
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * Serializes the json for a [RecipeJson] and leaves out the "restrictions" key unless the package type is
 * [PackageTypeJson.CUSTOM].
 */
class RecipeJsonSerializer: KSerializer<RecipeJson> {
    private val recipeSerializer = RecipeJson.serializer()

    override fun deserialize(decoder: Decoder): RecipeJson = recipeSerializer.deserialize(decoder)

    override val descriptor = recipeSerializer.descriptor

    override fun serialize(encoder: Encoder, value: RecipeJson) {
        // Any non-JSON encoder throws IllegalStateException here.
        if (encoder !is JsonEncoder) {
            error("This deserializer only supports serializing JSON")
        }

        // Calling jsonObject throws if the generated serializer produces anything other than a
        // JSON object.
        val fullRecipeJson = encoder.json.encodeToJsonElement(RecipeJson.serializer(), value).jsonObject

        // A key is kept if packageType is exactly Optional.Present(CUSTOM) or if the key is not
        // "restrictions". For example, a CUSTOM recipe keeps every key, while any other
        // packageType value drops only "restrictions".
        encoder.encodeJsonElement(JsonObject(
            fullRecipeJson.filterKeys { key ->
                value.packageType == Optional.Present(PackageTypeJson.CUSTOM) || key != "restrictions"
            }
        ))
    }
}
