package com.fenralio.parent.model.network

import kotlinx.serialization.Serializable

/**
 * Data model for holding information relating to a registration
 *
 * @property [token] Registration token
 */
@Serializable
data class RegistrationInfoJson(
    val token: String
)
