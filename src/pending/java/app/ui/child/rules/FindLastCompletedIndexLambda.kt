/*
 * Walks the list backwards and returns the index of the last DayRow, or -1 if there is none. For
 * [DayRow, DayRow, other] it returns 1.
 */
package app.ui.child.rules

object FindLastCompletedIndexLambda : (List<ScheduleRow>) -> Int {
    override fun invoke(items: List<ScheduleRow>): Int {
        val iterator = items.listIterator(items.size)
        while (iterator.hasPrevious()) {
            val previousItem = iterator.previous()
            if (previousItem is ScheduleRow.ToggleRow.DayRow) return iterator.nextIndex()
        }
        return -1
    }
}
