/*
 * Wraps a LinkChildApi so each of its three calls first runs on the wrapped api, and its Result is
 * then handed to the DelayGate before it is returned.
 */
package app.di.domain

import app.data.linkchild.LinkChildApi
import app.data.model.Result
import com.fenralio.parent.model.network.LoginResponseJson
import com.fenralio.parent.model.network.PostLoginJson
import com.fenralio.parent.model.network.PostRegisterChildJson
import com.fenralio.parent.model.network.RegistrationInfoJson

class DelayableAccountApi(val delayer: DelayGate, val api: LinkChildApi) : LinkChildApi {
    /**
     * The wrapped call is a plain argument, so it completes before delayIfFeatureEnabled runs; any
     * delay is added after the request.
     */
    override suspend fun registerChild(baseUrl: String, token: String, jamfProUrl: String, enrolledBy: String, authCode: String): Result<RegistrationInfoJson> = delayer.delayIfFeatureEnabled(api.registerChild(baseUrl, token, jamfProUrl, enrolledBy, authCode))
    override suspend fun login(baseUrl: String, json: PostLoginJson): Result<LoginResponseJson> = delayer.delayIfFeatureEnabled(api.login(baseUrl, json))
    override suspend fun register(baseUrl: String, json: PostRegisterChildJson): Result<RegistrationInfoJson> = delayer.delayIfFeatureEnabled(api.register(baseUrl, json))
}
