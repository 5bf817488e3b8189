/*
 * Offers no navigation actions, and its private constructor prevents creating instances.
 */
package app.base

class NoActionDirections private constructor() {
  companion object {
  }
}
