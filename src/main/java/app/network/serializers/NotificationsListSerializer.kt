package app.network.serializers

import com.fenralio.parent.model.network.FeaturesJson
import kotlinx.serialization.KSerializer

/**
 * Serializes a [Set] of [FeaturesJson.NotificationsJson] where objects are non-null.
 */
class NotificationsListSerializer(elementSerializer: KSerializer<FeaturesJson.NotificationsJson>)
    : NonNullListSerializer<FeaturesJson.NotificationsJson>(elementSerializer)
