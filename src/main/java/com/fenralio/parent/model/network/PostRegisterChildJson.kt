/*
 * Request body for registering a child; the URL field goes out under a differently cased key.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostRegisterChildJson(
    @SerialName("jamfProURL")
    val jamfProUrl: String,
    val parentId: String,
    val authCode: String,
)
