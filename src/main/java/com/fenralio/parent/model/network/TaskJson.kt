/*
 * Wraps a single task status for network serialization, converted through TaskStatusSerializer,
 * and compares, hashes and prints by that status alone.
 */
package com.fenralio.parent.model.network

import app.network.serializers.TaskStatusSerializer
import kotlinx.serialization.Serializable

@Serializable
class TaskJson(
    @Serializable(with = TaskStatusSerializer::class) val status: TaskStatusJson,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskJson) return false
        return status == other.status
    }

    override fun hashCode(): Int {
        return status.hashCode()
    }

    override fun toString(): String {
        return "TaskJson(status=$status)"
    }
}
