/*
 * Declares the suspend operations used to read and change one child's recipes, rules,
 * restrictions, app limits and device status, each keyed by a ChildIdentifier. Every method
 * reports its outcome as a Result, so callers branch on Success or Failure, and writes yield
 * Result<Unit>.
 */
package app.child.data

import app.data.model.Result
import app.recipe.AppCategory
import app.recipe.AppRule
import app.recipe.ChildDeviceInfo
import app.recipe.Motion
import app.recipe.PackageItem
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.Recipe
import java.time.Duration

interface ChildRepository {

    suspend fun getRecipe(child: ChildIdentifier): Result<Recipe.RealtimeRecipe>

    suspend fun getNonRealtimeRecipes(child: ChildIdentifier): Result<List<Recipe.NonRealtimeRecipe>>

    suspend fun getRules(child: ChildIdentifier): Result<List<AppCategory>>

    suspend fun getRestrictions(child: ChildIdentifier): Result<List<Motion>>

    /**
     * Both deleteRule and deleteRecipe name their target only by a recipe UUID string, not by a
     * rule name.
     */
    suspend fun deleteRule(child: ChildIdentifier, recipeUuid: String): Result<Unit>

    suspend fun deleteRecipe(child: ChildIdentifier, recipeUuid: String): Result<Unit>

    /**
     * Unlike the two deletes above, this takes the whole non-realtime recipe object rather than an
     * ID.
     */
    suspend fun removeNonRealtimeRecipe(
        child: ChildIdentifier,
        recipe: Recipe.NonRealtimeRecipe
    ): Result<Unit>

    suspend fun setRestriction(
        child: ChildIdentifier,
        recipeId: String,
        restrictionName: String,
        status: Boolean
    ): Result<Unit>

    /**
     * Takes the recipe ID before the rule's name, in the same order as setRestriction.
     */
    suspend fun setRuleEnabled(
        child: ChildIdentifier,
        recipeId: String,
        ruleName: String,
        status: Boolean
    ): Result<Unit>

    suspend fun refresh(child: ChildIdentifier): Result<Unit>

    suspend fun getAppRestrictions(
        child: ChildIdentifier,
        appId: String
    ): Result<List<AppRule>>

    /**
     * Looks up by recipe ID and yields only the AllowedApp subtype of AppRule, whereas
     * getAppRestrictions looks up by app ID.
     */
    suspend fun getAppUsage(
        child: ChildIdentifier,
        recipeId: String
    ): Result<List<AppRule.AllowedApp>>

    suspend fun updateRule(
        child: ChildIdentifier,
        recipe: Recipe.NonRealtimeRecipe,
        item: PackageItem
    ): Result<Unit>

    suspend fun addRule(child: ChildIdentifier, item: PackageItem): Result<Unit>

    suspend fun setTimeLimit(
        child: ChildIdentifier,
        appId: String,
        recipeId: String,
        limit: Duration
    ): Result<Unit>

    /**
     * One Duration applies to every app in appIds, while setTimeLimit sets a limit for a single
     * appId.
     */
    suspend fun setAppsLimit(
        child: ChildIdentifier,
        recipeId: String,
        appIds: List<String>,
        limit: Duration
    ): Result<Unit>

    suspend fun getStatus(child: ChildIdentifier): Result<ChildDeviceInfo>
}
