/*
 * Turns a stored LocalDateTime into display text once a Context is available, giving the clock
 * time first and then the short localized date, joined by ", ".
 */
package app.ui.text

import android.content.Context
import android.text.format.DateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale

data class ContextualLocalDateTimeString(
    val localDateTime: LocalDateTime,
) : ContextualString {
    override fun resolve(context: Context): String {
        val localDateTime = localDateTime

        val twelveHour = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
        val twentyFourHour = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())
        // The device's 12/24-hour setting decides the pattern, not the locale; 14:05 becomes
        // "14:05", or "2:05 PM" in an English locale.
        val timeFormat = if (DateFormat.is24HourFormat(context)) twentyFourHour else twelveHour

        return "${timeFormat.format(localDateTime)}, ${DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT).withLocale(Locale.getDefault()).format(localDateTime)}"
    }
}
