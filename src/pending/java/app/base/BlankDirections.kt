/*
 * Declares a directions holder with no navigation actions.
 */
package app.base

class BlankDirections private constructor() {
  companion object {
  }
}
