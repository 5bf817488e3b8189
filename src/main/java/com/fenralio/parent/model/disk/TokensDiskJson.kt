package com.fenralio.parent.model.disk

import kotlinx.serialization.Serializable

/**
 * Serialized as an object holding the token array under a "list" key.
 */
@Serializable
data class TokensDiskJson(val list: List<TokenDiskJson>)
