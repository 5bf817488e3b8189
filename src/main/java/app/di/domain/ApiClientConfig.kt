/*
 * Holds the JSON serializer and HTTP client that API clients are built with.
 */
package app.di.domain

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient

class ApiClientConfig(
    val networkJson: Json,
    val okHttpClient: OkHttpClient
)
