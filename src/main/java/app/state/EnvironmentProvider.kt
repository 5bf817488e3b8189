/*
 * Supplies the current keyed environment value on request.
 */
package app.state

interface EnvironmentProvider<T : Keyed> {
  fun get(): T
}
