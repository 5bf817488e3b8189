/*
 * Models each row of the schedule list as a sealed hierarchy, and each row exposes a RowType as
 * its value and a string key. Section headers are keyed by their string resource. The "always" row
 * and the seven weekday rows carry a checked state and a label resource. The begin and end time
 * rows carry display text. Keys leave out isChecked and text, so a row whose state changes keeps
 * its key while its data-class equality changes.
 */
package app.ui.child.rules

import androidx.annotation.StringRes
import app.ui.adapter.delegate.AdapterItem
import app.ui.text.ContextualString
import com.fenralio.parent.R
import java.time.DayOfWeek

sealed class ScheduleRow : AdapterItem<ScheduleRow.RowType> {

    enum class RowType {
        SECTION_HEADER,
        TOGGLE,
        TIME
    }

    data class SectionHeader(@StringRes val headerTextRes: Int) : ScheduleRow() {
        override val value: RowType = RowType.SECTION_HEADER
        /**
         * Two headers share a key only if they use the same string resource, so headers within one
         * list need distinct resources to be told apart.
         */
        override val key: String = SectionHeader::class.java.name + "_" + headerTextRes
    }

    sealed class ToggleRow : ScheduleRow() {
        /**
         * Every toggle row shares TOGGLE, so the always row and the day rows differ only in label
         * resource and key.
         */
        override val value: RowType = RowType.TOGGLE

        abstract val isChecked: Boolean

        @get:StringRes
        abstract val textRes: Int

        data class AlwaysRow(override val isChecked: Boolean) : ToggleRow() {
            override val key: String = ToggleRow::class.java.name + "_" + AlwaysRow::class.java.name
            override val textRes: Int = R.string.always
        }

        sealed class DayRow : ToggleRow() {
            abstract val dayOfWeek: DayOfWeek

            /**
             * This must be a getter because a stored initializer here would run before the
             * subclass assigns dayOfWeek. The key ends in the ISO day number, so Monday gives
             * suffix 1 and Sunday gives 7.
             */
            override val key: String
                get() = ToggleRow::class.java.name + "_" + DayRow::class.java.name + "_" + dayOfWeek.value

            data class Monday(override val isChecked: Boolean) : DayRow() {
                override val dayOfWeek: DayOfWeek = DayOfWeek.MONDAY
                override val textRes: Int = R.string.monday
            }

            data class Tuesday(override val isChecked: Boolean) : DayRow() {
                override val dayOfWeek: DayOfWeek = DayOfWeek.TUESDAY
                override val textRes: Int = R.string.tuesday
            }

            data class Wednesday(override val isChecked: Boolean) : DayRow() {
                override val dayOfWeek: DayOfWeek = DayOfWeek.WEDNESDAY
                override val textRes: Int = R.string.wednesday
            }

            data class Thursday(override val isChecked: Boolean) : DayRow() {
                override val dayOfWeek: DayOfWeek = DayOfWeek.THURSDAY
                override val textRes: Int = R.string.thursday
            }

            data class Friday(override val isChecked: Boolean) : DayRow() {
                override val dayOfWeek: DayOfWeek = DayOfWeek.FRIDAY
                override val textRes: Int = R.string.friday
            }

            data class Saturday(override val isChecked: Boolean) : DayRow() {
                override val dayOfWeek: DayOfWeek = DayOfWeek.SATURDAY
                override val textRes: Int = R.string.saturday
            }

            data class Sunday(override val isChecked: Boolean) : DayRow() {
                override val dayOfWeek: DayOfWeek = DayOfWeek.SUNDAY
                override val textRes: Int = R.string.sunday
            }
        }
    }

    sealed class TimeRow : ScheduleRow() {
        override val value: RowType = RowType.TIME
        abstract val text: ContextualString

        data class BeginTime(override val text: ContextualString) : TimeRow() {
            /**
             * The key is a fixed class-name pair that leaves out text, so changing the shown time
             * keeps the same key.
             */
            override val key: String = TimeRow::class.java.name + "_" + BeginTime::class.java.name
        }

        data class EndTime(override val text: ContextualString) : TimeRow() {
            override val key: String = TimeRow::class.java.name + "_" + EndTime::class.java.name
        }
    }
}
