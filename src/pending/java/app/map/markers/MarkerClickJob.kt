package app.map.markers

import u0.a.c2.x

/**
 * Each call passes the same stored value to channel, unchanged.
 */
class MarkerClickJob(private val channel: x<Any>, private val value: Any) {
    suspend fun invokeSuspend() {
        channel.o(value)
    }
}
