/*
 * Describes the unlink endpoint for Retrofit: a DELETE on parent/{parentId}. The server base URL
 * and token go in request headers, together with a fixed protocol version header.
 */
package app.settings.data

import app.data.model.Result
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path

interface UnlinkChildApi {
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/{parentId}")
    @DELETE("parent/{parentId}")
    suspend fun unlinkChild(@Header("JamfParent-Base-Url") parentServerUrl: String, @Header("X-Server-Token") serverToken: String, @Path("parentId") parentId: String): Result<Unit>
}
