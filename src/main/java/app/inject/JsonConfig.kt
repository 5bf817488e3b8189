/*
 * Exposes one shared Json format whose builder action writes a "type" class discriminator, reads
 * input leniently, skips unknown keys and leaves default-valued properties out of the output.
 */
package app.inject

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

sealed class JsonConfig {

	companion object {

		/**
		 * JSON format built with [ClassDiscriminatorConfig].
		 */
		val jsonFormat: Json = Json(builderAction = ClassDiscriminatorConfig)

	}

	/**
	 * Configures JSON builder.
	 */
	private object ClassDiscriminatorConfig : (JsonBuilder) -> Unit by ({ builder: JsonBuilder ->
		builder.classDiscriminator = "type"
		/**
		 * Polymorphic values are written as objects carrying the discriminator field, not as
		 * two-element arrays.
		 */
		builder.useArrayPolymorphism = false
		builder.isLenient = true
		builder.encodeDefaults = false
		builder.ignoreUnknownKeys = true
	})

}
