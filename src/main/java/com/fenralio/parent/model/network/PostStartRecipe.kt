package com.fenralio.parent.model.network

import kotlinx.serialization.Serializable

/**
 * Request body carrying a duration in seconds.
 */
@Serializable
data class PostStartRecipe(val seconds: Long)
