/*
 * Formats a LocalTime as clock time only, using the same 12- or 24-hour pattern choice as the
 * date-time variant.
 */
package app.ui.text

import android.content.Context
import android.text.format.DateFormat
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.Locale

data class ContextualLocalTimeString(
    val localTime: LocalTime,
) : ContextualString {
    override fun resolve(context: Context): String {
        val localTime = localTime

        val twelveHour = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
        val twentyFourHour = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
        // The system setting is read on every resolve, so a changed preference shows up the next
        // time the text is built.
        val timeFormat = if (DateFormat.is24HourFormat(context)) twentyFourHour else twelveHour

        return timeFormat.format(localTime)
    }
}
