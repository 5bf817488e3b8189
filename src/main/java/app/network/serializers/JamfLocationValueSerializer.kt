/*
 * Specializes the SingleValueSerializer base for JamfLocationJson, passing the given serializer
 * through unchanged.
 */
package app.network.serializers

import com.fenralio.parent.model.network.JamfLocationJson
import kotlinx.serialization.KSerializer

class JamfLocationValueSerializer(serializer: KSerializer<JamfLocationJson>):
    SingleValueSerializer<JamfLocationJson>(serializer)
