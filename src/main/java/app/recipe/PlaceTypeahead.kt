/*
 * One place suggestion: a place id plus title and subtitle strings.
 */
package app.recipe

data class PlaceTypeahead(val placeId: String, val title: String, val subtitle: String)
