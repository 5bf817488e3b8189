/*
 * Specializes the SingleValueSerializer base for a list of strings, passing the serializer
 * through.
 */
package app.network.serializers

import kotlinx.serialization.KSerializer

class StringListValueSerializer(serializer: KSerializer<List<String>>):
    SingleValueSerializer<List<String>>(serializer)
