/*
 * A list entry pairs a payload value with a string key identifying it.
 */
package app.ui.adapter.delegate

interface AdapterItem<out SE> {
    val value: SE
    val key: String
}
