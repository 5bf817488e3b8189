package app.network.serializers

import com.fenralio.parent.model.network.FeaturesJson
import kotlinx.serialization.KSerializer

/**
 * Serializes a [Set] of [FeaturesJson.RecipeTypeJson] where objects are non-null.
 */
class RecipeTypeListSerializer(elementSerializer: KSerializer<FeaturesJson.RecipeTypeJson>)
    : NonNullListSerializer<FeaturesJson.RecipeTypeJson>(elementSerializer)
