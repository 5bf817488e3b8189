package app.ui.applock

/** What a last-reported-location marker shows: the text, and the widest its label may be. */
data class LastReportedLocationMarkerBinding(
    val text: String,
    val maxWidth: Int
)
