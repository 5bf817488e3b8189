/*
 * Specializes the SingleValueSerializer base for Double values, passing the given serializer
 * through.
 */
package app.network.serializers

import kotlinx.serialization.KSerializer

class DoubleValueSerializer(serializer: KSerializer<Double>): SingleValueSerializer<Double>(serializer)
