/*
 * Holds the ordered list of items shown on a dashboard.
 */
package app.recipe

data class Dashboard(val items: List<ListItem>)
