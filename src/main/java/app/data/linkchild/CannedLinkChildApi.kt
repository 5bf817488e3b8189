/*
 * Serves fixed link-child responses without a network: registerChild and register read the same
 * raw JSON resource on the IO dispatcher and decode it with the injected Json. login builds a
 * constant response, and every call returns Result.Success regardless of its arguments.
 */
package app.data.linkchild

import app.data.disk.DiskDataContext
import app.data.model.Result
import com.fenralio.parent.R
import com.fenralio.parent.model.network.LoginResponseJson
import com.fenralio.parent.model.network.PostLoginJson
import com.fenralio.parent.model.network.PostRegisterChildJson
import com.fenralio.parent.model.network.RegistrationInfoJson
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

/**
 * [LinkChildApi] that returns canned responses for testing purposes
 */
class CannedLinkChildApi(private val networkJson: Json,
                         private val cannedData: DiskDataContext,
       ) : LinkChildApi {


    override suspend fun registerChild(
        serverUrl: String,
        parentId: String,
        authCode: String,
        companyId: String,
        token: String
    ): Result<RegistrationInfoJson> {


         // The resource read blocks, so it runs on the IO dispatcher; use closes the reader even
         // if reading throws.
         val rawString = withContext(cannedData.dispatchers.getIoDispatcher()) {
             cannedData.context.resources
                .openRawResource(R.raw.register_child_valid_data)
                 .bufferedReader().use { it.readText() }
        }
        // Decoding runs back on the caller's dispatcher; a resource not matching
        // RegistrationInfoJson throws here rather than yielding a failure Result.
        val regInfo = networkJson.decodeFromString<RegistrationInfoJson>(rawString)
        return Result.Success(regInfo)
    }

    override suspend fun login(serverUrl: String, json: PostLoginJson): Result<LoginResponseJson> {
        // Token and company id are constants, unrelated to serverUrl or json.
        val loginResult = LoginResponseJson(token = "login_token", companyId = "123")
        return Result.Success(loginResult)
    }

    override suspend fun register(token: String, json: PostRegisterChildJson): Result<RegistrationInfoJson> {
        // Same resource as registerChild, so both calls give identical registration info.
        val rawString = withContext(cannedData.dispatchers.getIoDispatcher()) {
            cannedData.context.resources
                .openRawResource(R.raw.register_child_valid_data)
            .bufferedReader().use { it.readText() }
    }
        val regInfo = networkJson.decodeFromString<RegistrationInfoJson>(rawString)
        return Result.Success(regInfo)
    }

}
