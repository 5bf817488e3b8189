package app.network.serializers

import com.fenralio.parent.model.network.FeaturesJson
import kotlinx.serialization.KSerializer

/**
 * Serializes a [Set] of [FeaturesJson.DeviceManagementJson] where objects are non-null.
 */
class DeviceManagementListSerializer(elementSerializer: KSerializer<FeaturesJson.DeviceManagementJson>)
    : NonNullListSerializer<FeaturesJson.DeviceManagementJson>(elementSerializer)
