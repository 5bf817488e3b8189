/*
 * Specializes SingleValueSerializer for String, passing the given serializer straight through.
 */
package app.network.serializers

import kotlinx.serialization.KSerializer

class StringSerializer(serializer: KSerializer<String>) :
        SingleValueSerializer<String>(serializer)
