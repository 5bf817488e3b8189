package com.fenralio.parent.model.network

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Request body mapping a restriction id to "1" (allowed) or "0" (not allowed).
 */
@Serializable
data class PostUpdateRecipeRestriction(val apps: JsonObject){
    /**
     * Sends one restriction, with its flag as the string "1" or "0" rather than a JSON boolean.
     */
    constructor(restrictionId:String, allow:Boolean):this(JsonObject(mapOf(restrictionId to JsonPrimitive(if (allow) "1" else "0"))))

}
