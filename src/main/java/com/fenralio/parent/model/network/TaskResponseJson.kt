/*
 * Carries the task id returned by a network call, and its equality, hash and text form all derive
 * from that one string.
 */
package com.fenralio.parent.model.network

import kotlinx.serialization.Serializable

@Serializable
class TaskResponseJson(val taskId: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TaskResponseJson) return false
        return taskId == other.taskId
    }

    override fun hashCode(): Int {
        return taskId.hashCode()
    }

    override fun toString(): String {
        return "TaskResponseJson(taskId=$taskId)"
    }
}
