/*
 * Implements the child-device repository on top of a remote API. Each method takes a
 * ChildIdentifier, passes its baseUrl and token (and often its childId) to one API call, and turns
 * the returned Result into app models through the network transformer, chaining steps with map and
 * flatMap. Deleting a passcode and starting a recipe each return a task id, which getTaskResult
 * then polls until the task is acknowledged or fails. Rules are created or updated by editing a
 * RecipeJson with modifyRecipe before it is sent. Analytics events are reported only after a rule
 * is created or a non-realtime recipe is removed successfully.
 */
package app.child.data

import com.fenralio.parent.data.child.TaskFailure
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.Recipe
import com.fenralio.parent.model.network.PostCreateRecipeJson
import com.fenralio.parent.model.network.PostStartRecipe
import com.fenralio.parent.model.network.PostUpdateRecipeApplock
import com.fenralio.parent.model.network.PostUpdateRecipeGenre
import com.fenralio.parent.model.network.PostUpdateRecipeRestriction
import com.fenralio.parent.model.network.RecipeApplockJson
import com.fenralio.parent.model.network.RecipeJson
import com.fenralio.parent.model.network.RecipeRestrictionsJson
import com.fenralio.parent.model.network.TaskStatusJson
import app.data.model.Result
import app.sync.analytics.AnalyticsEvent
import app.sync.analytics.AnalyticsReporter
import app.recipe.AppCategory
import app.recipe.AppRule
import app.recipe.ChildDeviceInfo
import app.recipe.Motion
import app.recipe.PackageItem
import app.network.serializers.Optional
import app.network.serializers.getOrNull
import app.transform.NetworkTransformer
import app.transform.NetworkTransformerHolder
import app.transform.modifyRecipe
import app.transform.toAppRule
import app.transform.toEntryType
import app.transform.toRecipe
import app.util.combine
import app.util.failure
import app.util.flatMap
import app.util.map
import app.util.onSuccess
import kotlinx.coroutines.delay
import java.time.Duration

/**
 * childApi serves every network call. networkTransformer converts network values into model types.
 * recipeModifier is used only by modifyRecipe in addRule and updateRule. analytics is used only in
 * addRule and removeNonRealtimeRecipe.
 */
class DefaultChildDataLayer(
    private val childApi: ParentApi,
    private val networkTransformer: NetworkTransformer,
    private val recipeModifier: NetworkTransformerHolder,
    private val analytics: AnalyticsReporter,
) : ChildRepository {

    /**
     * The duration is sent in whole seconds, because Duration.seconds drops any fraction: 90.5
     * seconds is sent as 90. The call returns as soon as the request completes, with no task
     * polling.
     */
    override suspend fun setAppsLimit(
        identifier: ChildIdentifier,
        recipeId: String,
        packages: List<String>,
        duration: Duration,
    ): Result<Unit> = childApi.updateRecipeApplock(
        baseUrl = identifier.baseUrl,
        serverToken = identifier.token,
        recipeId = recipeId,
        postUpdateRecipeApplock = PostUpdateRecipeApplock(
            identifiers = packages,
            applockDuration = duration.seconds,
        ),
    )

    /**
     * Asks the server only for "realtime" recipes and converts each one. combine merges the
     * separate conversion results into one list result. If several realtime recipes come back,
     * only the first is returned. An empty list ends in an IllegalStateException failure.
     */
    override suspend fun getRecipe(identifier: ChildIdentifier): Result<Recipe.RealtimeRecipe> =
        childApi.getChildRecipes(
            baseUrl = identifier.baseUrl,
            serverToken = identifier.token,
            type = "realtime",
            childId = identifier.childId,
        ).flatMap { list ->
            list.map {
                it.toRecipe(networkTransformer)
            }.combine()
        }.map { recipes ->
            recipes.filterIsInstance<Recipe.RealtimeRecipe>()
        }.flatMap { realtimeRecipes ->
            realtimeRecipes.firstOrNull()?.let { Result.Success(it) }
                ?: failure(IllegalStateException("No real time recipe found!"))
        }

    /**
     * Only each package's icon is read. toPackageType turns it into one AppCategory per package,
     * in server order.
     */
    override suspend fun getRules(identifier: ChildIdentifier): Result<List<AppCategory>> =
        childApi.getPackages(identifier.baseUrl, identifier.token).map { packages ->
            packages.map { packageItem ->
                with(networkTransformer) { packageItem.icon.toPackageType() }
            }
        }

    /**
     * The restriction string becomes restrictionId and enabled becomes allow. The API call's
     * result is returned directly.
     */
    override suspend fun setRestriction(
        identifier: ChildIdentifier,
        recipeId: String,
        restriction: String,
        enabled: Boolean,
    ): Result<Unit> = childApi.updateRecipeRestriction(
        baseUrl = identifier.baseUrl,
        serverToken = identifier.token,
        recipeId = recipeId,
        postUpdateRecipeRestriction = PostUpdateRecipeRestriction(
            restrictionId = restriction,
            allow = enabled,
        ),
    )

    /**
     * Sends the id as the udid to deletePasscode, then waits on the returned task id. The result
     * is Success only after the task is ACKNOWLEDGED.
     */
    override suspend fun deleteRecipe(
        identifier: ChildIdentifier,
        id: String,
    ): Result<Unit> = childApi.deletePasscode(
        baseUrl = identifier.baseUrl,
        serverToken = identifier.token,
        udid = id,
    ).flatMap { postTaskResponse ->
        getTaskResult(identifier, postTaskResponse.taskId)
    }

    /**
     * Motions whose type toMotionType maps to null are dropped, so the result can be shorter than
     * the server list.
     */
    override suspend fun getRestrictions(identifier: ChildIdentifier): Result<List<Motion>> =
        childApi.getMotions(identifier.baseUrl, identifier.token).map { list ->
            list.mapNotNull { motion ->
                networkTransformer.toMotionType(motion.type)?.let {
                    Motion(
                        type = it,
                        description = motion.description
                    )
                }
            }
        }

    // Polls the task status every five seconds until the task is completed or has failed
    private suspend fun getTaskResult(identifier: ChildIdentifier, id: String): Result<Unit> {
        // Because the function is tailrec, the self-call becomes a loop, so a long series of polls
        // does not deepen the stack.
        tailrec suspend fun wait(): Result<Unit> {
            // Only the first task in the response is checked. An empty tasks list yields null,
            // which keeps polling.
            val taskStatus = childApi.getTaskStatus(
                baseUrl = identifier.baseUrl,
                serverToken = identifier.token,
                taskId = id,
            ).map { taskStatusResponse ->
                taskStatusResponse.tasks.firstOrNull()
            }.flatMap { task ->
                when (task?.status) {
                    // true means the task is finished. false means poll again. An ERROR task ends
                    // the loop with TaskFailure instead.
                    TaskStatusJson.ACKNOWLEDGED -> Result.Success(true)
                    TaskStatusJson.ERROR -> failure(TaskFailure())
                    // These states, and a missing task, keep polling. The loop ends only on
                    // ACKNOWLEDGED, ERROR or a failed status request.
                    TaskStatusJson.UNKNOWN,
                    TaskStatusJson.NOT_NOW,
                    TaskStatusJson.PENDING,
                    TaskStatusJson.SCHEDULED,
                    null -> Result.Success(false)
                }
            }

            // A failed status request ends the loop at once with the same throwable, without
            // retrying.
            return when (taskStatus) {
                is Result.Failure -> failure(taskStatus.throwable)
                is Result.Success -> {
                    if (taskStatus.value) Result.Success(Unit)
                    else {
                        // delay is cancellable, so cancelling the calling coroutine stops the
                        // polling between requests.
                        delay(5_000)
                        wait()
                    }
                }
            }
        }

        // The first status request is sent immediately; the five-second wait happens only between
        // polls.
        return wait()
    }

    /**
     * Like deleteRecipe, this suspends until the started task is ACKNOWLEDGED or ends in ERROR.
     */
    override suspend fun setTimeLimit(
        identifier: ChildIdentifier,
        recipeId: String,
        type: String,
        duration: Duration,
    ): Result<Unit> = childApi.startRecipe(
        baseUrl = identifier.baseUrl,
        serverToken = identifier.token,
        udid = type,
        recipeId = recipeId,
        recipeJson = PostStartRecipe(
            seconds = duration.seconds,
        ),
    ).flatMap { postTask ->
        getTaskResult(identifier, postTask.taskId)
    }

    /**
     * Passes filter to getRestrictedApps. Rules that toAppRule maps to null are dropped, and then
     * only AllowedApp entries are kept, so other rule kinds never reach the caller.
     */
    override suspend fun getAppUsage(
        identifier: ChildIdentifier,
        filter: String,
    ): Result<List<AppRule.AllowedApp>> =
        childApi.getRestrictedApps(identifier.baseUrl, identifier.token, identifier.childId, filter)
            .map { list ->
                list.mapNotNull { it.toAppRule(networkTransformer) }
                    .filterIsInstance<AppRule.AllowedApp>()
            }

    /**
     * The genre string becomes genreId and enabled becomes allow. The call is a single request
     * with no task polling.
     */
    override suspend fun setRuleEnabled(
        identifier: ChildIdentifier,
        recipeId: String,
        genre: String,
        enabled: Boolean,
    ): Result<Unit> = childApi.updateRecipeGenre(
        baseUrl = identifier.baseUrl,
        serverToken = identifier.token,
        recipeId = recipeId,
        postUpdateRecipeGenre = PostUpdateRecipeGenre(
            genreId = genre,
            allow = enabled,
        ),
    )

    /**
     * Requests "all" recipes but keeps only NonRealtimeRecipe instances, so any realtime recipes
     * in the response are discarded here.
     */
    override suspend fun getNonRealtimeRecipes(identifier: ChildIdentifier): Result<List<Recipe.NonRealtimeRecipe>> =
        childApi.getChildRecipes(
            baseUrl = identifier.baseUrl,
            serverToken = identifier.token,
            type = "all",
            childId = identifier.childId,
        ).flatMap { list ->
            list.map {
                it.toRecipe(networkTransformer)
            }.combine()
        }.map { recipeList ->
            recipeList.filterIsInstance<Recipe.NonRealtimeRecipe>()
        }

    /**
     * Applies the rule to a blank recipe, then creates that recipe on the server under the recipe
     * type derived from rule.entry.
     */
    override suspend fun addRule(identifier: ChildIdentifier, rule: PackageItem): Result<Unit> {
        // Blank recipe that the rule is applied to before it is sent
        val emptyRecipeJson = RecipeJson(
            "0",
            "",
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            RecipeApplockJson(emptyList()),
            0L,
            RecipeRestrictionsJson(emptyList(), emptyList()),
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
            Optional.Absent,
        )
        // createRecipe is called only when modifyRecipe yields a modified recipe. Otherwise its
        // failure becomes the result.
        val result = emptyRecipeJson.modifyRecipe(recipeModifier, rule).flatMap { modifiedRecipe ->
            val entryType = rule.entry.toEntryType(networkTransformer).serialName
            childApi.createRecipe(
                baseUrl = identifier.baseUrl,
                serverToken = identifier.token,
                recipeType = entryType,
                childId = identifier.childId,
                postCreateRecipeJson = PostCreateRecipeJson(modifiedRecipe),
            )
        }

        // The DeviceRuleCreated event is reported only after both the modification and the create
        // call succeed. A failure is returned without any report.
        result.onSuccess {
            analytics.report(AnalyticsEvent.DeviceRuleCreated(rule.entry))
        }

        return result
    }

    /**
     * Applies the modifier to the existing recipe's JSON and sends the result under recipe.id.
     * Unlike addRule, this reports no analytics event.
     */
    override suspend fun updateRule(
        identifier: ChildIdentifier,
        recipe: Recipe.NonRealtimeRecipe,
        modifier: PackageItem,
    ): Result<Unit> =
        recipe.recipeJson.modifyRecipe(recipeModifier, modifier).flatMap { modifiedRecipe ->
            childApi.updateRecipe(identifier.baseUrl, identifier.token, recipe.id, modifiedRecipe)
        }

    /**
     * Copies device fields straight across. Location is null when the child has no location value,
     * and is otherwise converted by toData.
     */
    override suspend fun getStatus(identifier: ChildIdentifier): Result<ChildDeviceInfo> =
        childApi.getChild(identifier.baseUrl, identifier.token, identifier.childId).map { child ->
            with(child.device) {
                ChildDeviceInfo(
                    udid = udid,
                    serialNumber = serialNumber,
                    modelName = model.name,
                    batteryRemainingPercentage = batteryRemainingPercentage,
                    storageAvailablePercentage = storageAvailablePercentage,
                    isPasscodeSet = deviceCapabilities.isPasscodeSet,
                    operatingSystemVersion = operatingSystem.version,
                    location = child.location.getOrNull()?.let { locationJson ->
                        with(networkTransformer) { locationJson.toData() }
                    },
                )
            }
        }

    /**
     * The filter is sent as the recipeId. Unlike getAppUsage, every rule kind that toAppRule
     * produces is kept.
     */
    override suspend fun getAppRestrictions(
        identifier: ChildIdentifier,
        filter: String,
    ): Result<List<AppRule>> = childApi.getChildApps(
        baseUrl = identifier.baseUrl,
        serverToken = identifier.token,
        childId = identifier.childId,
        recipeId = filter,
    ).map { list ->
        list.mapNotNull { it.toAppRule(networkTransformer) }
    }

    /**
     * Stops the recipe with a single request. Unlike setTimeLimit, this does not wait for any
     * server task to finish.
     */
    override suspend fun deleteRule(
        identifier: ChildIdentifier,
        ruleId: String,
    ): Result<Unit> = childApi.stopRecipe(identifier.baseUrl, identifier.token, ruleId)

    /**
     * A single refresh request for this child, whose result is passed straight through.
     */
    override suspend fun refresh(identifier: ChildIdentifier): Result<Unit> =
        childApi.refreshChild(identifier.baseUrl, identifier.token, identifier.childId)

    override suspend fun removeNonRealtimeRecipe(
        identifier: ChildIdentifier,
        recipe: Recipe.NonRealtimeRecipe,
    ): Result<Unit> {
        // Deletes by recipe.id. The recipe's type is used only for the analytics event.
        val result = childApi.deleteRecipe(identifier.baseUrl, identifier.token, recipe.id)
        result.onSuccess {
            // Reported only when the delete succeeds. A failed delete is returned without an
            // event.
            analytics.report(AnalyticsEvent.DeviceRuleDeleted(recipe.type))
        }
        return result
    }
}
