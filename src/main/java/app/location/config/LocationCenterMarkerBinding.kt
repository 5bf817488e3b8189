/*
 * Holds a marker's text together with its maximum width.
 */
package app.location.config

data class LocationCenterMarkerBinding(
    val text: String,
    val maxWidth: Int
)
