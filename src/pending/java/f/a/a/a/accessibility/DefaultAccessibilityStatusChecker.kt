/*
 * Looks up the system AccessibilityManager once at construction and exposes it for querying and
 * subscribing to accessibility state.
 */
package f.a.a.a.accessibility

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat

class DefaultAccessibilityStatusChecker(
    private val context: Context
) : AccessibilityStatusChecker {
    /**
     * The !! throws during construction if the lookup returns null.
     */
    val manager: AccessibilityManager =
        ContextCompat.getSystemService(context, AccessibilityManager::class.java)!!
}
