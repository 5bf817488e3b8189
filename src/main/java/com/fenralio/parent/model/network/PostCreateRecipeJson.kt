/*
 * Wraps a RecipeJson as a ValueBox; PostCreateRecipeJsonSerializer, not a generated serializer,
 * decides its JSON form.
 */
package com.fenralio.parent.model.network

import app.network.serializers.PostCreateRecipeJsonSerializer
import app.network.serializers.ValueBox
import kotlinx.serialization.Serializable

@Serializable(with = PostCreateRecipeJsonSerializer::class)
data class PostCreateRecipeJson(
        override val value: RecipeJson
) : ValueBox<RecipeJson>
