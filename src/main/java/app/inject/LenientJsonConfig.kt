/*
 * Builder action that writes default-valued properties and ignores unknown keys on decoding.
 */
package app.inject

import kotlinx.serialization.json.JsonBuilder

object LenientJsonConfig : (JsonBuilder) -> Unit by ({ builder: JsonBuilder ->
	builder.encodeDefaults = true
	builder.ignoreUnknownKeys = true
})
