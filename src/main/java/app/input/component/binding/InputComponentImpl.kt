package app.input.component.binding

import app.debugger.input.InputEventHandler
import app.input.component.DefaultInputHandler

/**
 * The no-op flavour's input component: its handler consumes no event.
 */
class InputComponentImpl(marker: Any?) : InputBinding {
    override val inputHandler: InputEventHandler = DefaultInputHandler()
}
