package app.network.serializers

import com.fenralio.parent.model.network.FeaturesJson
import kotlinx.serialization.KSerializer

/**
 * Serializes a [Set] of [FeaturesJson.DeviceDetailsJson] where objects are non-null.
 */
class DeviceDetailsListSerializer(elementSerializer: KSerializer<FeaturesJson.DeviceDetailsJson>)
    : NonNullListSerializer<FeaturesJson.DeviceDetailsJson>(elementSerializer)
