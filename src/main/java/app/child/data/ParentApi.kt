/*
 * Describes the parent server's HTTP endpoints for Retrofit: motions, packages, recipes and their
 * restrictions, app locks and app lists, child devices, passcodes, recipe start and stop, and task
 * status. Every method is a suspend call that takes the target base URL and the server token as
 * per-call headers, and adds fixed headers for protocol version 3 and the raw path template.
 * Because @Headers values are static, the raw-URL header carries the template with its braces,
 * such as recipe/{recipeId}, not the substituted path. Responses come back as Result, which
 * Retrofit can only produce through a call adapter that wraps them.
 */
package app.child.data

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
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path

/** Retrofit interface for the parent endpoint. */
interface ParentApi {

    /** Gets [MotionJson]s. */
    @GET("parent/motions")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: parent/motions",
    )
    /**
     * Takes no path parameters, so only the two per-call headers decide which server and token are
     * used.
     */
    suspend fun getMotions(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String
    ): Result<List<MotionJson>>

    /** Updates the restrictions of a recipe. */
    @POST("recipe/{recipeId}/restrictions")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: recipe/{recipeId}/restrictions",
    )
    /**
     * Posts to the same path as updateRecipeGenre; only the body type differs.
     */
    suspend fun updateRecipeRestriction(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("recipeId") recipeId: String,
            @Body postUpdateRecipeRestriction: PostUpdateRecipeRestriction
    ): Result<Unit>

    /**
     * Shares method, path and headers with updateRecipeRestriction but serializes a
     * PostUpdateRecipeGenre body instead.
     */
    @POST("recipe/{recipeId}/restrictions")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: recipe/{recipeId}/restrictions",
    )
    suspend fun updateRecipeGenre(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("recipeId") recipeId: String,
            @Body postUpdateRecipeGenre: PostUpdateRecipeGenre
    ): Result<Unit>

    /**
     * Delete a recipe with the given ID.
     *
     * @param recipeId The recipe's ID.
     */
    @DELETE("recipe/{recipeId}")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: recipe/{recipeId}",
    )
    /**
     * Uses the same recipe/{recipeId} path as updateRecipe, with DELETE instead of PUT.
     */
    suspend fun deleteRecipe(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("recipeId") recipeId: String
    ): Result<Unit>

    /**
     * Delete the passcode for a [udid].
     *
     * @param udid The child device's UDID.
     */
    @DELETE("parent/{udid}/passcode")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: parent/{udid}/passcode",
    )
    /**
     * Addresses the device by UDID rather than by child ID, and returns a TaskResponseJson instead
     * of Unit, as startRecipe does.
     */
    suspend fun deletePasscode(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("udid") udid: String
    ): Result<TaskResponseJson>

    /**
     * Refresh a child's information based on [childId].
     *
     * @param childId The child's ID.
     */
    @POST("parent/children/{childId}/refresh")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: parent/children/{childId}/refresh",
    )
    /**
     * A POST with no body; success carries Unit.
     */
    suspend fun refreshChild(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("childId") childId: String
    ): Result<Unit>

    /**
     * Returns the [RecipeJson]s of a type for a child.
     *
     * @param childId The child's ID.
     * @param type The recipe's type.
     */
    @GET("recipe/{type}/{childId}")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: recipe/{type}/{childId}",
    )
    /**
     * The type segment comes before the child ID; the same path with POST is createRecipe.
     */
    suspend fun getChildRecipes(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("type") type: String,
            @Path("childId") childId: String
    ): Result<List<RecipeJson>>

    /**
     * Add a recipe.
     *
     * @param recipeType The type of recipe to add.
     * @param childId The child's ID.
     * @param postCreateRecipeJson The recipe JSON.
     */
    @POST("recipe/{recipeType}/{childId}")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: recipe/{recipeType}/{childId}",
    )
    /**
     * recipeType fills the same first path segment that getChildRecipes calls type.
     */
    suspend fun createRecipe(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("recipeType") recipeType: String,
            @Path("childId") childId: String,
            @Body postCreateRecipeJson: PostCreateRecipeJson
    ): Result<Unit>

    /**
     * Same path as getChildApps plus a trailing restricted segment; both return ApplockAppJson
     * lists.
     */
    @GET("parent/children/{childId}/apps/{recipeId}/restricted")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: parent/children/{childId}/apps/{recipeId}/restricted",
    )
    suspend fun getRestrictedApps(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("childId") childId: String,
            @Path("recipeId") recipeId: String
    ): Result<List<ApplockAppJson>>

    /**
     * Sends the whole RecipeJson with PUT, unlike the restriction, genre and applock calls, which
     * post their own request types to sub-paths.
     */
    @PUT("recipe/{recipeId}")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: recipe/{recipeId}",
    )
    suspend fun updateRecipe(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("recipeId") recipeId: String,
            @Body recipeJson: RecipeJson
    ): Result<Unit>

    /**
     * Names no child or recipe, so the list depends only on the server and token given in the
     * headers.
     */
    @GET("parent/packages")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: parent/packages",
    )
    suspend fun getPackages(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
    ): Result<List<PackageJson>>

    /**
     * Posts a PostUpdateRecipeApplock body to the applock sub-path of a recipe, parallel to the
     * restrictions sub-path.
     */
    @POST("recipe/{recipeId}/applock")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: recipe/{recipeId}/applock",
    )
    suspend fun updateRecipeApplock(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("recipeId") recipeId: String,
            @Body postUpdateRecipeApplock: PostUpdateRecipeApplock
    ): Result<Unit>

    /**
     * Fetches one child's device information by child ID, unlike the start, stop and passcode
     * calls, which use a UDID.
     */
    @GET("parent/children/{childId}")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: parent/children/{childId}",
    )
    suspend fun getChild(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("childId") childId: String
    ): Result<ChildDeviceInfoJson>

    /**
     * Puts both the device UDID and the recipe ID in the path and also sends a PostStartRecipe
     * body.
     */
    @POST("parent/recipe/start/{udid}/{recipeId}")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: parent/recipe/start/{udid}/{recipeId}",
    )
    suspend fun startRecipe(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("udid") udid: String,
            @Path("recipeId") recipeId: String,
            @Body recipeJson: PostStartRecipe
    ): Result<TaskResponseJson>

    /**
     * Takes only the UDID, so it names no recipe, and returns Unit rather than a task response.
     */
    @POST("parent/recipe/stop/{udid}")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: parent/recipe/stop/{udid}",
    )
    suspend fun stopRecipe(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("udid") udid: String
    ): Result<Unit>

    /**
     * Get the status of a task.
     *
     * @param taskId The task's ID.
     */
    @GET("parent/tasks/{taskId}")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: parent/tasks/{taskId}",
    )
    /**
     * The task ID goes in as a path segment and the body decodes to a TaskStatusResponseJson.
     */
    suspend fun getTaskStatus(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("taskId") taskId: String
    ): Result<TaskStatusResponseJson>

    /**
     * The unfiltered counterpart of getRestrictedApps, keyed by the same child ID and recipe ID.
     */
    @GET("parent/children/{childId}/apps/{recipeId}")
    @Headers(
            "X-Server-Protocol-Version: 3",
            "JamfParent-Raw-Url: parent/children/{childId}/apps/{recipeId}"
    )
    suspend fun getChildApps(
            @Header("JamfParent-Base-Url") baseUrl: String,
            @Header("X-Server-Token") serverToken: String,
            @Path("childId") childId: String,
            @Path("recipeId") recipeId: String
    ): Result<List<ApplockAppJson>>
}
