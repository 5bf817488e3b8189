/*
 * Specializes the SingleValueSerializer base for Boolean values, passing the given serializer
 * through.
 */
package app.network.serializers

import kotlinx.serialization.KSerializer

class BooleanValueSerializer(serializer: KSerializer<Boolean>): SingleValueSerializer<Boolean>(serializer)
