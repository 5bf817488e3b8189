/*
 * Wraps the stored token list, which sits under the JSON key list on disk.
 */
package com.fenralio.parent.model.disk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TokensDiskJson(@SerialName("list") val tokens: List<TokenDiskJson>)
