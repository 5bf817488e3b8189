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
import app.network.serializers.Optional2
import app.core.parent.domain.transform.NetworkTransformer
import app.transform.NetworkTransformerHolder
import kotlinx.coroutines.delay
import java.time.Duration

class DefaultChildDataLayer(
    private val childApi: ParentApi,
    private val networkTransformer: NetworkTransformer,
    private val recipeModifier: NetworkTransformerHolder,
    private val analytics: AnalyticsReporter,
) : ChildRepository {

    /**
     * duration.seconds drops any fraction of a second. For example, 90.5 s is sent as 90.
     */
    override suspend fun setAppsLimit(
        identifier: ChildIdentifier,
        recipeId: String,
        packages: List<String>,
        duration: Duration,
    ): Result<Unit> = childApi.updateRecipeApplock(
        baseUrl = identifier.baseUrl,
        authHeader = identifier.token,
        recipeId = recipeId,
        updateRecipeApplock = PostUpdateRecipeApplock(
            packages = packages,
            duration = duration.seconds,
        ),
    )

    /**
     * Asks the server for "realtime" recipes, but still keeps only RealtimeRecipe instances from
     * the converted list.
     */
    override suspend fun getRealtimeRecipe(identifier: ChildIdentifier): Result<Recipe.RealtimeRecipe?> =
        childApi.getChildRecipes(
            baseUrl = identifier.baseUrl,
            authHeader = identifier.token,
            type = "realtime",
            childId = identifier.childId,
        ).flatMap { list ->
            list.map {
                // Every entry is converted, and combine merges the per-recipe results into one
                // Result for the whole list.
                it.toRecipe(networkTransformer)
            }.combine()
        }.map { recipes ->
            recipes.filterIsInstance<Recipe.RealtimeRecipe>()
        }.flatMap { realtimeRecipes ->
            realtimeRecipes.firstOrNull()?.let { Result.Success(it) }
                ?: failure(IllegalStateException("No real time recipe found!"))
        }

    override suspend fun getPackages(identifier: ChildIdentifier): Result<List<AppCategory>?> =
        childApi.getPackages(identifier.baseUrl, identifier.token).map { packages ->
            packages.map { packageItem ->
                networkTransformer.toPackageType(packageItem.icon)
            }
        }

    override suspend fun setRestriction(
        identifier: ChildIdentifier,
        recipeId: String,
        restriction: String,
        enabled: Boolean,
    ): Result<Unit> = childApi.updateRecipeRestriction(
        baseUrl = identifier.baseUrl,
        authHeader = identifier.token,
        recipeId = recipeId,
        updateRecipeRestriction = PostUpdateRecipeRestriction(
            restriction = restriction,
            enabled = enabled,
        ),
    )

    /**
     * Deleting the passcode starts a server task. The call suspends until getTaskResult sees that
     * task complete or fail.
     */
    override suspend fun clearPasscode(
        identifier: ChildIdentifier,
        id: String,
    ): Result<Unit> = childApi.deletePasscode(
        baseUrl = identifier.baseUrl,
        authHeader = identifier.token,
        id = id,
    ).flatMap { postTaskResponse ->
        getTaskResult(identifier, postTaskResponse.taskId)
    }

    /**
     * Motions whose type toMotionType cannot map are dropped rather than failing the whole list.
     */
    override suspend fun getMotions(identifier: ChildIdentifier): Result<List<Motion>?> =
        childApi.getMotions(identifier.baseUrl, identifier.token).map { list ->
            list.mapNotNull { motion ->
                networkTransformer.toMotionType(motion.type)?.let {
                    Motion(
                        name = it,
                        description = motion.description
                    )
                }
            }
        }

    // Polls the task status every five seconds until the task is completed or has failed
    private suspend fun getTaskResult(identifier: ChildIdentifier, id: String): Result<Unit> {
        // tailrec turns the self-call into a loop, so a long-running task does not grow the stack
        // with each poll.
        tailrec suspend fun wait(): Result<Unit> {
            // Only the first task in the status response is checked. An empty task list counts as
            // still running.
            val taskStatus = childApi.getTaskStatus(
                baseUrl = identifier.baseUrl,
                authHeader = identifier.token,
                id = id,
            ).map { taskStatusResponse ->
                taskStatusResponse.tasks.firstOrNull()
            }.flatMap { task ->
                when (task?.result) {
                    // true means the task is finished. false means poll again. A FAILED task ends
                    // the loop with TaskFailure instead.
                    TaskStatusJson.COMPLETED -> Result.Success(true)
                    TaskStatusJson.FAILED -> failure(TaskFailure())
                    // These states, and a missing task or result, keep polling. The loop ends only
                    // on COMPLETED, FAILED or a failed status request.
                    TaskStatusJson.RUNNING,
                    TaskStatusJson.NOT_STARTED,
                    TaskStatusJson.PENDING,
                    TaskStatusJson.WAITING_FOR_ATTENTION,
                    null -> Result.Success(false)
                }
            }

            // A failed request is re-wrapped with the same throwable so the Result<Boolean>
            // becomes Result<Unit>.
            return when (taskStatus) {
                is Result.Failure -> failure(taskStatus.throwable)
                is Result.Success -> {
                    if (taskStatus.value) Result.Success(Unit)
                    else {
                        // Waits 5,000 ms between polls. A task that finishes on the third poll
                        // returns after about ten seconds of waiting.
                        delay(5_000)
                        wait()
                    }
                }
            }
        }

        return wait()
    }

    /**
     * Like clearPasscode, this suspends until the started task reaches COMPLETED or FAILED.
     */
    override suspend fun startRecipe(
        identifier: ChildIdentifier,
        recipeId: String,
        type: String,
        duration: Duration,
    ): Result<Unit> = childApi.startRecipe(
        baseUrl = identifier.baseUrl,
        authHeader = identifier.token,
        type = type,
        id = recipeId,
        startRecipe = PostStartRecipe(
            duration = duration.seconds,
        ),
    ).flatMap { postTask ->
        getTaskResult(identifier, postTask.taskId)
    }

    /**
     * Apps that toAppRule cannot convert are skipped, and of the rest only AllowedApp rules are
     * kept.
     */
    override suspend fun getAllowedApps(
        identifier: ChildIdentifier,
        filter: String,
    ): Result<List<AppRule.AllowedApp>?> =
        childApi.getRestrictedApps(identifier.baseUrl, identifier.token, identifier.childId, filter)
            .map { list ->
                list.mapNotNull { it.toAppRule(networkTransformer) }
                    .filterIsInstance<AppRule.AllowedApp>()
            }

    override suspend fun setRuleEnabled(
        identifier: ChildIdentifier,
        recipeId: String,
        genre: String,
        enabled: Boolean,
    ): Result<Unit> = childApi.updateRecipeGenre(
        baseUrl = identifier.baseUrl,
        authHeader = identifier.token,
        recipeId = recipeId,
        updateRecipeGenre = PostUpdateRecipeGenre(
            genre = genre,
            enabled = enabled,
        ),
    )

    /**
     * Fetches type "all" and then drops realtime recipes, so this returns only NonRealtimeRecipe
     * entries.
     */
    override suspend fun getRecipes(identifier: ChildIdentifier): Result<List<Recipe.NonRealtimeRecipe>?> =
        childApi.getChildRecipes(
            baseUrl = identifier.baseUrl,
            authHeader = identifier.token,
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
     * Builds the new recipe from a blank RecipeJson with id "0", empty applock and restriction
     * lists, and a zero numeric field.
     */
    override suspend fun createRecipe(identifier: ChildIdentifier, rule: PackageItem): Result<Unit> {
        // Blank recipe that the rule is applied to before it is sent
        val emptyRecipeJson = RecipeJson(
            "0",
            "",
            Optional2.Absent,
            Optional2.Absent,
            Optional2.Absent,
            RecipeApplockJson(emptyList()),
            0L,
            RecipeRestrictionsJson(emptyList(), emptyList()),
            Optional2.Absent,
            Optional2.Absent,
            Optional2.Absent,
            Optional2.Absent,
            Optional2.Absent,
        )
        val result = emptyRecipeJson.modifyRecipe(recipeModifier, rule).flatMap { modifiedRecipe ->
            val entryType = rule.entry.toEntryType(networkTransformer).serialName
            childApi.createRecipe(
                baseUrl = identifier.baseUrl,
                authHeader = identifier.token,
                type = entryType,
                childId = identifier.childId,
                recipe = PostCreateRecipeJson(modifiedRecipe),
            )
        }

        // Analytics are reported only when both the modification and the create call succeed.
        result.onSuccess {
            analytics.report(AnalyticsEvent.DeviceRuleCreated(rule.entry))
        }

        return result
    }

    override suspend fun updateRecipe(
        identifier: ChildIdentifier,
        recipe: Recipe.NonRealtimeRecipe,
        modifier: PackageItem,
    ): Result<Unit> =
        recipe.recipeJson.modifyRecipe(recipeModifier, modifier).flatMap { modifiedRecipe ->
            childApi.updateRecipe(identifier.baseUrl, identifier.token, recipe.id, modifiedRecipe)
        }

    override suspend fun getChildDeviceInfo(identifier: ChildIdentifier): Result<ChildDeviceInfo> =
        childApi.getChild(identifier.baseUrl, identifier.token, identifier.childId).map { child ->
            with(child.device) {
                ChildDeviceInfo(
                    udid = udid,
                    serialNumber = serialNumber,
                    model = modelName.value,
                    batteryLevel = batteryRemainingPercentage,
                    storageAvailableInPercent = storageAvailablePercentage,
                    isPasscodeSet = passcodeSet.value,
                    isDeviceSupervised = managed.value,
                    location = child.location.firstLocation()?.let { locationJson ->
                        networkTransformer.toJamfLocation(locationJson)
                    },
                )
            }
        }

    /**
     * Apps that toAppRule cannot convert are skipped. Every remaining rule kind is kept.
     */
    override suspend fun getDeviceApps(
        identifier: ChildIdentifier,
        filter: String,
    ): Result<List<AppRule>?> = childApi.getChildApps(
        baseUrl = identifier.baseUrl,
        authHeader = identifier.token,
        childId = identifier.childId,
        filter = filter,
    ).map { list ->
        list.mapNotNull { it.toAppRule(networkTransformer) }
    }

    /**
     * A rule is removed through the stop-recipe endpoint, using ruleId as the recipe id.
     */
    override suspend fun deleteRule(
        identifier: ChildIdentifier,
        ruleId: String,
    ): Result<Unit> = childApi.stopRecipe(identifier.baseUrl, identifier.token, ruleId)

    override suspend fun refresh(identifier: ChildIdentifier): Result<Unit> =
        childApi.refreshChild(identifier.baseUrl, identifier.token, identifier.childId)

    override suspend fun deleteRecipe(
        identifier: ChildIdentifier,
        recipe: Recipe.NonRealtimeRecipe,
    ): Result<Unit> {
        val result = childApi.deleteRecipe(identifier.baseUrl, identifier.token, recipe.id)
        // The deletion event is reported only after the server call succeeds.
        result.onSuccess {
            analytics.report(AnalyticsEvent.DeviceRuleDeleted(recipe.type))
        }
        return result
    }
}
