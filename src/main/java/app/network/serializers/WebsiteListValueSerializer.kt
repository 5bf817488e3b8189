/*
 * Specializes the SingleValueSerializer base for a list of WebsiteJson, passing the serializer
 * through.
 */
package app.network.serializers

import com.fenralio.parent.model.network.WebsiteJson
import kotlinx.serialization.KSerializer

class WebsiteListValueSerializer(serializer: KSerializer<List<WebsiteJson>>):
    SingleValueSerializer<List<WebsiteJson>>(serializer)
