/*
 * Specializes the SingleValueSerializer base for PackageTypeJson, passing the given serializer
 * through unchanged.
 */
package app.network.serializers

import com.fenralio.parent.model.network.PackageTypeJson
import kotlinx.serialization.KSerializer

class PackageTypeValueSerializer(serializer: KSerializer<PackageTypeJson>):
    SingleValueSerializer<PackageTypeJson>(serializer)
