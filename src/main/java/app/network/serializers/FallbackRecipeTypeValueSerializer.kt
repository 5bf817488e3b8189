/*
 * Specializes the SingleValueSerializer base for FallbackRecipeTypeJson, passing the given
 * serializer through unchanged.
 */
package app.network.serializers

import com.fenralio.parent.model.network.FallbackRecipeTypeJson
import kotlinx.serialization.KSerializer

class FallbackRecipeTypeValueSerializer(serializer: KSerializer<FallbackRecipeTypeJson>):
    SingleValueSerializer<FallbackRecipeTypeJson>(serializer)
