/*
 * Serializable record of a token, base URL, QR-code flag and child name/id pairs, where companyId
 * defaults to null when absent.
 */
package com.fenralio.parent.model.disk

import kotlinx.serialization.Serializable

@Serializable
data class TokenDiskJson(
    val token: String,
    val baseUrl: String,
    val isQrCode: Boolean,
    val associatedInfo: List<ChildInfo>,
    val companyId: String? = null,
) {
    @Serializable
    data class ChildInfo(val name: String, val id: String)
}
