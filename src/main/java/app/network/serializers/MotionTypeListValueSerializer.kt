/*
 * Specializes the SingleValueSerializer base for a list of MotionTypeJson, passing the serializer
 * through.
 */
package app.network.serializers

import com.fenralio.parent.model.network.MotionTypeJson
import kotlinx.serialization.KSerializer

class MotionTypeListValueSerializer(serializer: KSerializer<List<MotionTypeJson>>):
    SingleValueSerializer<List<MotionTypeJson>>(serializer)
