package app.inject

sealed class JsonConfig {

	/**
	 * Created once when the companion initializes; every caller shares this single format
	 * instance.
	 */
	companion object {

		/**
		 * JSON format built with [ClassDiscriminatorConfig].
		 */
		val jsonFormat: u0.b.n.a = f.d.a.d.a.j(null, ClassDiscriminatorConfig, 1)

	}

	/**
	 * Configures JSON builder.
	 */
	private object ClassDiscriminatorConfig : (u0.b.n.c) -> Unit by ({ builder: u0.b.n.c ->
		builder.i = "type"
		builder.h = false
		builder.c = true
		builder.a = false
		builder.b = true
	})

}
