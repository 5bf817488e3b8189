/*
 * Specializes SingleValueSerializer for ScheduleJson, passing the given serializer straight
 * through.
 */
package app.network.serializers

import com.fenralio.parent.model.network.ScheduleJson
import kotlinx.serialization.KSerializer

class ScheduleSerializer(serializer: KSerializer<ScheduleJson>) :
        SingleValueSerializer<ScheduleJson>(serializer)
