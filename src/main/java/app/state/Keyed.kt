/*
 * Marks a value identified by a string key.
 */
package app.state

interface Keyed {
  val key: String
}
