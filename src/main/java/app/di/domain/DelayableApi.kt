/*
 * Wraps a ParentApi so that each override shown calls the wrapped instance with the same arguments
 * in the same order. The Result it gets back goes through the DelayGate's delayIfFeatureEnabled,
 * and whatever that returns is what callers receive. Kotlin evaluates the argument before the
 * call, so the wrapped network call has already finished when the gate sees its Result. The class
 * holds no state beyond its two constructor fields. Because it is itself a ParentApi, it can be
 * passed anywhere a ParentApi is expected.
 */
package app.di.domain

import app.child.data.ParentApi
import app.data.model.Result
import com.fenralio.parent.model.network.ApplockAppJson
import com.fenralio.parent.model.network.ChildDeviceInfoJson
import com.fenralio.parent.model.network.MotionJson
import com.fenralio.parent.model.network.PackageJson
import com.fenralio.parent.model.network.PostCreateRecipeJson
import com.fenralio.parent.model.network.PostStartRecipe
import com.fenralio.parent.model.network.PostUpdateRecipeApplock
import com.fenralio.parent.model.network.PostUpdateRecipeGenre
import com.fenralio.parent.model.network.PostUpdateRecipeRestriction
import com.fenralio.parent.model.network.RecipeJson
import com.fenralio.parent.model.network.TaskResponseJson
import com.fenralio.parent.model.network.TaskStatusResponseJson

class DelayableApi(
    private val mapper: DelayGate,
    private val api: ParentApi,
) : ParentApi {
    /**
     * getMotions is the only call keyed by clientId rather than parentId.
     */
    override suspend fun getMotions(
        token: String,
        clientId: String,
    ): Result<List<MotionJson>> = mapper.delayIfFeatureEnabled(api.getMotions(token, clientId))

    /**
     * The update body is passed on untouched; building or validating it is left to the caller.
     */
    override suspend fun updateRecipeGenre(
        token: String,
        parentId: String,
        deviceId: String,
        postUpdateRecipeGenre: PostUpdateRecipeGenre,
    ): Result<Unit> =
        mapper.delayIfFeatureEnabled(api.updateRecipeGenre(token, parentId, deviceId, postUpdateRecipeGenre))

    override suspend fun updateRecipeRestriction(
        token: String,
        parentId: String,
        deviceId: String,
        postUpdateRecipeRestriction: PostUpdateRecipeRestriction,
    ): Result<Unit> =
        mapper.delayIfFeatureEnabled(
            api.updateRecipeRestriction(token, parentId, deviceId, postUpdateRecipeRestriction),
        )

    /**
     * deleteRecipe names no recipe; only parentId and deviceId pick what is removed.
     */
    override suspend fun deleteRecipe(
        token: String,
        parentId: String,
        deviceId: String,
    ): Result<Unit> = mapper.delayIfFeatureEnabled(api.deleteRecipe(token, parentId, deviceId))

    /**
     * deletePasscode returns TaskResponseJson, as does startRecipe.
     */
    override suspend fun deletePasscode(
        token: String,
        parentId: String,
        deviceId: String,
    ): Result<TaskResponseJson> = mapper.delayIfFeatureEnabled(api.deletePasscode(token, parentId, deviceId))

    override suspend fun refreshChild(
        token: String,
        parentId: String,
        deviceId: String,
    ): Result<Unit> = mapper.delayIfFeatureEnabled(api.refreshChild(token, parentId, deviceId))

    /**
     * recipeId comes fourth here, after deviceId, whereas stopRecipe puts recipeId where deviceId
     * would be.
     */
    override suspend fun getChildRecipes(
        token: String,
        parentId: String,
        deviceId: String,
        recipeId: String,
    ): Result<List<RecipeJson>> =
        mapper.delayIfFeatureEnabled(api.getChildRecipes(token, parentId, deviceId, recipeId))

    /**
     * deviceGenre sits between deviceId and the body, in the same position as in the wrapped call.
     */
    override suspend fun createRecipe(
        token: String,
        parentId: String,
        deviceId: String,
        deviceGenre: String,
        postRecipeJson: PostCreateRecipeJson,
    ): Result<Unit> =
        mapper.delayIfFeatureEnabled(api.createRecipe(token, parentId, deviceId, deviceGenre, postRecipeJson))

    override suspend fun getRestrictedApps(
        token: String,
        parentId: String,
        deviceId: String,
        deviceGenre: String,
    ): Result<List<ApplockAppJson>> =
        mapper.delayIfFeatureEnabled(api.getRestrictedApps(token, parentId, deviceId, deviceGenre))

    override suspend fun updateRecipe(
        token: String,
        parentId: String,
        deviceId: String,
        updateRecipeJson: RecipeJson,
    ): Result<Unit> =
        mapper.delayIfFeatureEnabled(api.updateRecipe(token, parentId, deviceId, updateRecipeJson))

    /**
     * getPackages takes only token and parentId, so it is not tied to any one device.
     */
    override suspend fun getPackages(
        token: String,
        parentId: String,
    ): Result<List<PackageJson>> = mapper.delayIfFeatureEnabled(api.getPackages(token, parentId))

    override suspend fun updateRecipeApplock(
        token: String,
        parentId: String,
        deviceId: String,
        postUpdateRecipeApplock: PostUpdateRecipeApplock,
    ): Result<Unit> =
        mapper.delayIfFeatureEnabled(
            api.updateRecipeApplock(token, parentId, deviceId, postUpdateRecipeApplock),
        )

    override suspend fun getChild(
        token: String,
        parentId: String,
        deviceId: String,
    ): Result<ChildDeviceInfoJson> = mapper.delayIfFeatureEnabled(api.getChild(token, parentId, deviceId))

    /**
     * startRecipe takes no deviceId: recipeId is third and deviceGenre fourth.
     */
    override suspend fun startRecipe(
        token: String,
        parentId: String,
        recipeId: String,
        deviceGenre: String,
        postStartRecipe: PostStartRecipe,
    ): Result<TaskResponseJson> =
        mapper.delayIfFeatureEnabled(api.startRecipe(token, parentId, recipeId, deviceGenre, postStartRecipe))

    /**
     * getTaskStatus takes no parentId; taskId and taskType are forwarded in that order.
     */
    override suspend fun getTaskStatus(
        token: String,
        taskId: String,
        taskType: String,
    ): Result<TaskStatusResponseJson> = mapper.delayIfFeatureEnabled(api.getTaskStatus(token, taskId, taskType))

    /**
     * getChildApps and getRestrictedApps have identical parameter lists and return types. Calling
     * the wrong wrapped method would still compile.
     */
    override suspend fun getChildApps(
        token: String,
        parentId: String,
        deviceId: String,
        deviceGenre: String,
    ): Result<List<ApplockAppJson>> = mapper.delayIfFeatureEnabled(api.getChildApps(token, parentId, deviceId, deviceGenre))

    /**
     * stopRecipe, startRecipe and getChildRecipes take recipeId where most other methods take
     * deviceId, so the argument order must match ParentApi exactly. Swapping two String parameters
     * still compiles.
     */
    override suspend fun stopRecipe(
        token: String,
        parentId: String,
        recipeId: String,
    ): Result<Unit> = mapper.delayIfFeatureEnabled(api.stopRecipe(token, parentId, recipeId))
}
