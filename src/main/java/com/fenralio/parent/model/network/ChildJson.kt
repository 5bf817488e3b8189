/*
 * Holds a child's profile from the network. No field has a default, so decoding fails when any key
 * is missing.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ChildJson(
    val id: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    @SerialName("username")
    val userName: String,
    val email: String
)
