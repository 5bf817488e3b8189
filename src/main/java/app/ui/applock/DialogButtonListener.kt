/*
 * Supplies two shared click listeners whose clicks do nothing, so pressing a button only has the
 * AlertDialog default effect of dismissing it.
 */
package app.ui.applock

import android.content.DialogInterface

internal class DialogButtonListener(private val id: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (id) {
            0 -> {}
            1 -> {}
            else -> throw NullPointerException()
        }
    }

    /**
     * Shared by every dialog instance; 0 and 1 are the only ids onClick accepts.
     */
    companion object {
        val cancelListener = DialogButtonListener(0)
        val okListener = DialogButtonListener(1)
    }
}
