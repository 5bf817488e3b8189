/*
 * Serializable response body that holds a list of TaskJson entries under the key tasks.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.Serializable

@Serializable
data class TaskStatusResponseJson(
    val tasks: List<TaskJson>
)
