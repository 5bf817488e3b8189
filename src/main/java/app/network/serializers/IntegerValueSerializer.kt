/*
 * Specializes the SingleValueSerializer base for Int values, passing the given serializer through.
 */
package app.network.serializers

import kotlinx.serialization.KSerializer

class IntegerValueSerializer(serializer: KSerializer<Int>): SingleValueSerializer<Int>(serializer)
