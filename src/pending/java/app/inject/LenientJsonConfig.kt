package app.inject

/**
 * A singleton, so every caller receives the same configuration function instance.
 */
object LenientJsonConfig : (u0.b.n.c) -> Unit by ({ builder: u0.b.n.c ->
	builder.a = true
	builder.b = true
})
