package com.fenralio.parent.model.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Request body mapping a genre id to "1" (allowed) or "0" (not allowed).
 */
@Serializable
data class PostUpdateRecipeGenre(val genres: JsonObject) {
    /**
     * Sends one genre, with its flag as the string "1" or "0" rather than a JSON boolean.
     */
    constructor(genreId: String, allow: Boolean):this(JsonObject(mapOf(genreId to JsonPrimitive(if (allow) "1" else "0"))))

}
