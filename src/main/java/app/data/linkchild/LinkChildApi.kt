/*
 * Declares three Retrofit endpoints for linking a child. Each one receives its target server as a
 * base-URL header instead of using the Retrofit base URL. Each also sends a raw-URL header that
 * repeats its relative path. All three send protocol version 3.
 */
package app.data.linkchild

import app.data.model.Result
import com.fenralio.parent.model.network.LoginResponseJson
import com.fenralio.parent.model.network.PostLoginJson
import com.fenralio.parent.model.network.PostRegisterChildJson
import com.fenralio.parent.model.network.RegistrationInfoJson
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface LinkChildApi {
    @GET("parent/registerChild")
    @Headers(
        "X-Server-Protocol-Version: 3",
        "JamfParent-Raw-Url: parent/registerChild",
    )
    /**
     * A GET request in which every identifier travels as a query parameter, so none of them is
     * sent in a body.
     */
    suspend fun registerChild(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Query("hash") hash: String,
        @Query("companyId") companyId: String,
        @Query("userId") userId: String,
        @Query("parentId") parentId: String,
    ): Result<RegistrationInfoJson>

    @POST("login")
    @Headers(
        "X-Server-Protocol-Version: 3",
        "JamfParent-Raw-Url: login",
    )
    suspend fun login(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Body json: PostLoginJson,
    ): Result<LoginResponseJson>

    /**
     * Of the three endpoints, only this one sends the no-authorization header.
     */
    @POST("register")
    @Headers(
        "X-Server-Protocol-Version: 3",
        "JamfParent-No-Authorization: true",
        "JamfParent-Raw-Url: register",
    )
    /**
     * The registration data for Pro links is sent as a JSON body rather than as query parameters.
     */
    suspend fun register(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Body json: PostRegisterChildJson
    ): Result<RegistrationInfoJson>
}
