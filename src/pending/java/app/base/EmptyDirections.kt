/*
 * Provides a directions class with no actions and no public constructor.
 */
package app.base

class EmptyDirections private constructor() {
  companion object {
  }
}
