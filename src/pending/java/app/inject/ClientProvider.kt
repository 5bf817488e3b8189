package app.inject

import android.content.Context

/**
 * Each invocation builds a new instance from the captured context; nothing is cached.
 */
class ClientProvider(
		private val context: Context
) : () -> f.d.a.b.h.a by ({ f.d.a.b.h.a(context) })
