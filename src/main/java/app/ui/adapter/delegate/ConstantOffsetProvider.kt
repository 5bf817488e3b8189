/*
 * Wraps a fixed Int as a provider that always returns it.
 */
package app.ui.adapter.delegate

internal class ConstantOffsetProvider(val value: Int) : ()->Int {
    override operator fun invoke(): Int = value
}
