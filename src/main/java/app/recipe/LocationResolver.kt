package app.recipe

import com.fenralio.parent.model.datalayer.JamfLocation

/**
 * Interface representing a Resolver for a location.
 */
interface LocationResolver {
    /**
     * Implementations must accept a null id. CompleteJamfLocationBuilder substitutes "0" for it.
     */
    fun resolve(id: String?): JamfLocation
}
