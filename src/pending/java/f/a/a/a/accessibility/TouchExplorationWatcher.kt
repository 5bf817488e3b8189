/*
 * Turns touch-exploration changes into Boolean values on a ProducerScope. watch registers a
 * listener on the checker's manager and can send the current state first. It then suspends until
 * the channel closes and unregisters the listener.
 */
package f.a.a.a.accessibility

import androidx.core.view.accessibility.AccessibilityManagerCompat
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

internal class TouchExplorationWatcher(
    private val checker: DefaultAccessibilityStatusChecker,
    private val watchEnabled: Boolean
) {
    private class TouchExplorationListener(private val scope: ProducerScope<Boolean>) :
        AccessibilityManagerCompat.TouchExplorationStateChangeListener {
        override fun onTouchExplorationStateChanged(enabled: Boolean) {
            // The callback cannot suspend, so each change is sent from a new coroutine in the
            // producer scope.
            scope.launch { scope.send(enabled) }
        }
    }

    suspend fun watch(scope: ProducerScope<Boolean>) {
        val listener = TouchExplorationListener(scope)
        AccessibilityManagerCompat.addTouchExplorationStateChangeListener(checker.manager, listener)

        // Emit the current state up front when requested
        if (watchEnabled) {
            val currentValue = checker.manager.isTouchExplorationEnabled
            scope.send(currentValue)
        }
        // awaitClose keeps watch suspended, which ties the listener's registration to the
        // producer's lifetime.
        scope.awaitClose {
            AccessibilityManagerCompat.removeTouchExplorationStateChangeListener(checker.manager, listener)
        }
    }
}
