/*
 * Supplies the input event handler used for key and motion dispatch.
 */
package app.debugger.input

public interface InputProvider {
    public val inputHandler: InputEventHandler

    public companion object {
        public const val DEFAULT_VALUE: Int = 0
    }
}
