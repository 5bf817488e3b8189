/*
 * Contract for handling key and motion input events, each given a Context and returning a Boolean.
 */
package app.debugger.input

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent

public interface InputEventHandler {
    public fun dispatchKeyEvent(keyEvent: KeyEvent, context: Context): Boolean

    public fun dispatchMotionEvent(motionEvent: MotionEvent, context: Context): Boolean
}
