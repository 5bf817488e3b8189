/*
 * Decorates UnlinkChildApi so unlinkChild's Result, fetched first from the wrapped api, is
 * returned through delayIfFeatureEnabled.
 */
package app.di.domain

import app.data.model.Result
import app.settings.data.UnlinkChildApi

class DelayableParentApi(val delayer: DelayGate, val api: UnlinkChildApi) : UnlinkChildApi {
    override suspend fun unlinkChild(baseUrl: String, childId: String, parentId: String): Result<Unit> = delayer.delayIfFeatureEnabled(api.unlinkChild(baseUrl, childId, parentId))
}
