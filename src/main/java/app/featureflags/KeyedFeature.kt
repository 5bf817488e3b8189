/*
 * Gives each enumeration value the string key under which it is stored.
 */
package app.featureflags

interface KeyedFeature {
  val key: String
}
