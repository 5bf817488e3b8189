/*
 * Input handler that consumes nothing: both dispatch methods return false, leaving every key and
 * motion event unhandled.
 */
package app.input.component

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import app.debugger.input.InputEventHandler

class DefaultInputHandler : InputEventHandler {
  override fun dispatchKeyEvent(event: KeyEvent, fromContext: Context): Boolean {
    return false
  }

  override fun dispatchMotionEvent(event: MotionEvent, fromContext: Context): Boolean {
    return false
  }
}
