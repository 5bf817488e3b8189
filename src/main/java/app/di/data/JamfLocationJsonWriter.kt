package app.di.data

import app.network.serializers.Optional
import app.transform.NetworkTransformer
import com.fenralio.parent.model.datalayer.JamfLocation
import com.fenralio.parent.model.network.JamfLocationJson

/**
 * The location as the server takes it in a request body; the inverse of the transformer's
 * JamfLocationJson.toData, so every field is present.
 */
internal fun JamfLocation.toJsonBlocking(@Suppress("UNUSED_PARAMETER") networkTransformer: NetworkTransformer) = JamfLocationJson(
    id = Optional.Present(id),
    name = Optional.Present(name),
    description = Optional.Present(description),
    longitude = Optional.Present(coordinate.longitude),
    latitude = Optional.Present(coordinate.latitude),
    radius = Optional.Present(radius)
)
