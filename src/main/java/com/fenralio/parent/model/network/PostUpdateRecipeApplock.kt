package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body with the identifiers to lock and the lock duration,
 * sent under the key "clearAfter".
 */
@Serializable
data class PostUpdateRecipeApplock(val identifiers: List<String>, @SerialName("clearAfter") val applockDuration: Long)
