/*
 * Global input provider; componentInstance must be assigned an InputComponentImpl first, and each
 * inputHandler read returns a new DefaultInputHandler.
 */
package app.input.component

import app.debugger.input.InputEventHandler
import app.debugger.input.InputProvider
import app.input.component.binding.InputBinding
import app.input.component.binding.InputComponentImpl

object InputComponentHolder : InputProvider {
  lateinit var componentInstance: InputBinding

  override val inputHandler: InputEventHandler get() {
    val registrar = componentInstance as InputComponentImpl
    return DefaultInputHandler()
  }
}
