/*
 * Renders a schedule as one line of text: a fixed word for an always-on schedule, otherwise the
 * chosen days followed by a begin-to-end time range. Two local lambdas build the day text and the
 * time text, which are joined by a space. Times follow the device's 12/24-hour setting, read
 * during each resolve.
 */
package app.ui.text

import android.content.Context
import android.text.format.DateFormat
import app.recipe.Schedulable.Schedule
import com.fenralio.parent.R
import java.time.format.DateTimeFormatter
import java.util.Locale

data class ContextualScheduleString(
    val schedule: Schedule,
) : ContextualString {
    override fun resolve(context: Context): String {
        // Copying the property into a local lets the when below smart-cast it to
        // Schedule.NotAlways.
        val schedule = schedule

        val twelveHour = DateTimeFormatter.ofPattern("h:mm a", Locale.getDefault())
        val twentyFourHour = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault())

        return when (schedule) {
            Schedule.Always -> {
                context.getString(R.string.always)
            }

            is Schedule.NotAlways -> {
                // Exactly Monday to Friday collapses to the weekdays string, and exactly Saturday
                // plus Sunday collapses to the weekends string. Any other mix lists short day
                // names in Monday-first order, so Monday, Wednesday and Sunday give three short
                // names joined by ", ".
                val daysOfWeek = {
                    if (
                        schedule.monday && schedule.tuesday && schedule.wednesday && schedule.thursday && schedule.friday &&
                        !schedule.saturday && !schedule.sunday
                    ) {
                        context.getString(R.string.weekdays)
                    } else if (
                        !schedule.monday && !schedule.tuesday && !schedule.wednesday && !schedule.thursday && !schedule.friday &&
                        schedule.saturday && schedule.sunday
                    ) {
                        context.getString(R.string.weekends)
                    } else {
                        // With no day set, this yields an empty string, and the result then starts
                        // with a space.
                        listOfNotNull(
                            context.getString(R.string.monday_short).takeIf { schedule.monday },
                            context.getString(R.string.tuesday_short).takeIf { schedule.tuesday },
                            context.getString(R.string.wednesday_short).takeIf { schedule.wednesday },
                            context.getString(R.string.thursday_short).takeIf { schedule.thursday },
                            context.getString(R.string.friday_short).takeIf { schedule.friday },
                            context.getString(R.string.saturday_short).takeIf { schedule.saturday },
                            context.getString(R.string.sunday_short).takeIf { schedule.sunday },
                        )
                            .joinToString(", ")
                    }
                }
                // begin and end fill the two placeholders of schedule_when_till in that order.
                val timesOfDay = {
                    context.getString(
                        R.string.schedule_when_till,
                        (if (DateFormat.is24HourFormat(context)) twentyFourHour else twelveHour).format(
                            schedule.begin
                        ),
                        (if (DateFormat.is24HourFormat(context)) twentyFourHour else twelveHour).format(
                            schedule.end
                        )
                    )
                }

                daysOfWeek() + " " + timesOfDay()
            }
        }
    }
}
