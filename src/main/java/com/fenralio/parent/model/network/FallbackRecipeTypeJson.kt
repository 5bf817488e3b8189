/*
 * Boxes a recipe type as its ValueBox value, which is encoded by a custom serializer and made
 * Parcelable through Parcelize so it can be passed between Android components.
 */
package com.fenralio.parent.model.network

import android.os.Parcelable
import app.network.serializers.FallbackRecipeTypeSerializer
import app.network.serializers.ValueBox
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable(with = FallbackRecipeTypeSerializer::class)
@Parcelize
data class FallbackRecipeTypeJson(
    override val value: RecipeTypeJson
) : ValueBox<RecipeTypeJson>, Parcelable
