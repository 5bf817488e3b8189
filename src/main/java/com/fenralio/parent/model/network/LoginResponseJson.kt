/*
 * Decodes a login reply; a missing company key leaves companyId null.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LoginResponseJson(
    val token: String,
    @SerialName("company") val companyId: String? = null
)
