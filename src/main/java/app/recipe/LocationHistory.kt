package app.recipe

import com.fenralio.parent.model.datalayer.JamfLocation
import java.time.LocalDateTime

/**
 * Represents a History of JamfLocations with an [id] mapped to a [location]
 * and a [startDate].
 */
data class LocationHistory(
    val id: String,
    val location: JamfLocation,
    val startDate: LocalDateTime?
)
