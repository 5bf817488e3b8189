package app.di.data

import app.network.serializers.Optional2
import app.transform.NetworkTransformer
import com.fenralio.parent.model.datalayer.JamfLocation
import com.fenralio.parent.model.network.JamfLocationJson

/**
 * The location as the server takes it in a request body; the inverse of the transformer's
 * JamfLocationJson.toData, so every field is present.
 */
internal fun JamfLocation.toJsonBlocking(@Suppress("UNUSED_PARAMETER") networkTransformer: NetworkTransformer) = JamfLocationJson(
    id = Optional2.Present(id),
    name = Optional2.Present(name),
    description = Optional2.Present(description),
    longitude = Optional2.Present(coordinate.longitude),
    latitude = Optional2.Present(coordinate.latitude),
    radius = Optional2.Present(radius)
)
