/*
 * Acts as a function that builds a new FusedLocationProviderClient from the held context on every
 * call.
 */
package app.inject

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient

class ClientProvider(
		private val context: Context
) : () -> FusedLocationProviderClient by ({ FusedLocationProviderClient(context) })
