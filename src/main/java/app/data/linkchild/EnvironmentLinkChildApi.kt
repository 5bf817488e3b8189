/*
 * Forwards every LinkChildApi call to one of two implementations, chosen once when the object is
 * constructed. The current AppEnvironment selects either the canned API or a Retrofit-generated
 * client for LinkChildApi. Arguments and results pass through unchanged. The HTTP annotations on
 * the overrides repeat those declared on the interface.
 */
package app.data.linkchild

import app.data.model.AppEnvironment
import app.data.model.Result
import app.state.EnvironmentProvider
import com.fenralio.parent.model.network.LoginResponseJson
import com.fenralio.parent.model.network.PostLoginJson
import com.fenralio.parent.model.network.PostRegisterChildJson
import com.fenralio.parent.model.network.RegistrationInfoJson
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

class EnvironmentLinkChildApi(
    environmentSwitcherProvider: EnvironmentProvider<AppEnvironment>,
    cannedLinkChildApi: CannedLinkChildApi,
    retrofit: Retrofit,
) : LinkChildApi {
    /**
     * The environment is read only here, so a later environment switch has no effect on an
     * existing instance. The exhaustive when needs a branch for any new AppEnvironment value.
     */
    private val delegate: LinkChildApi = when (environmentSwitcherProvider.get()) {
        AppEnvironment.CannedEnvironment -> cannedLinkChildApi
        // Retrofit builds this client from the annotations on the LinkChildApi interface.
        AppEnvironment.ProductionEnvironment -> retrofit.create(LinkChildApi::class.java)
    }

    @GET("parent/registerChild")
    @Headers(
        "X-Server-Protocol-Version: 3",
        "JamfParent-Raw-Url: parent/registerChild",
    )
    override suspend fun registerChild(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Query("hash") hash: String,
        @Query("companyId") companyId: String,
        @Query("userId") userId: String,
        @Query("parentId") parentId: String,
    ): Result<RegistrationInfoJson> {
        // Arguments keep their order, so the delegate receives them exactly as the caller supplied
        // them.
        return delegate.registerChild(baseUrl, hash, companyId, userId, parentId)
    }

    @POST("login")
    @Headers(
        "X-Server-Protocol-Version: 3",
        "JamfParent-Raw-Url: login",
    )
    override suspend fun login(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Body json: PostLoginJson,
    ): Result<LoginResponseJson> {
        return delegate.login(baseUrl, json)
    }

    @POST("register")
    @Headers(
        "X-Server-Protocol-Version: 3",
        "JamfParent-No-Authorization: true",
        "JamfParent-Raw-Url: register",
    )
    override suspend fun register(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Body json: PostRegisterChildJson,
    ): Result<RegistrationInfoJson> {
        return delegate.register(baseUrl, json)
    }
}
