/*
 * Picks the unlink implementation once, when it is constructed: the canned stub or a
 * Retrofit-generated client, based on the current environment. Every call then goes straight to
 * that choice.
 */
package app.settings.data

import app.data.model.AppEnvironment
import app.data.model.AppEnvironment.CannedEnvironment
import app.data.model.AppEnvironment.ProductionEnvironment
import app.data.model.Result
import app.state.EnvironmentProvider
import retrofit2.Retrofit
import javax.inject.Inject

class EnvironmentUnlinkChildApi @Inject constructor(
    environmentSwitcherProvider: EnvironmentProvider<AppEnvironment>,
    cannedUnlinkChildApi: CannedUnlinkChildApi,
    retrofit: Retrofit
) : UnlinkChildApi {

    /**
     * The environment is read only here, so switching it later does not change the delegate of an
     * existing instance.
     */
    private val unlinkChildApi = when (environmentSwitcherProvider.get()) {
        CannedEnvironment -> cannedUnlinkChildApi
        ProductionEnvironment -> retrofit.create(UnlinkChildApi::class.java)
    }

    override suspend fun unlinkChild(serverBaseUrl: String, serverToken: String, parentId: String): Result<Unit> {
        return unlinkChildApi.unlinkChild(serverBaseUrl, serverToken, parentId)
    }

}
