/*
 * Ignores the item and returns the flag stored at that position in decorateAtPosition.
 */
package app.ui.applock

val CheckedAtPositionPredicate: (ListItem, Int, List<Boolean>) -> Boolean =
        { _, position, decorateAtPosition -> decorateAtPosition[position] }
