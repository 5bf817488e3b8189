package app.network.serializers

import com.fenralio.parent.model.network.FeaturesJson
import kotlinx.serialization.KSerializer

/**
 * Serializes a [Set] of [FeaturesJson.DashboardJson] where objects are non-null.
 */
class DashboardListSerializer(elementSerializer: KSerializer<FeaturesJson.DashboardJson>)
    : NonNullListSerializer<FeaturesJson.DashboardJson>(elementSerializer)
