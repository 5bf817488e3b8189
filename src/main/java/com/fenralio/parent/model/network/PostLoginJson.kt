/*
 * Builds the login request body from an email and a password.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class PostLoginJson(
        private val email: String,
        private val password: String
) {
    @Required
    val product = "parent"

    @Required
    var companyId: String? = null
}
