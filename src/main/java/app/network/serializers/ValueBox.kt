/*
 * Covariant read-only holder of one value, which BoxedValueSerializer unwraps when encoding.
 */
package app.network.serializers

interface ValueBox<out T> {
    val value: T
}
