/*
 * Answers every unlink request with immediate success and ignores all three arguments.
 */
package app.settings.data

import app.data.model.Result
import javax.inject.Inject

class CannedUnlinkChildApi @Inject constructor() : UnlinkChildApi {

    override suspend fun unlinkChild(serverBaseUrl: String, serverToken: String, parentId: String) = Result.Success(Unit)

}
