/*
 * Implements ParentApi by forwarding every call to a single delegate chosen when the object is
 * built. The delegate is the FakeParentService in the canned environment, or a Retrofit-generated
 * ParentApi in production. Each override passes its arguments through in the same order and
 * returns the delegate's Result unchanged, so callers need not know which backend is active. The
 * environment is read only once, in the property initializer. A later change in the provider does
 * not affect an existing instance, so switching backends requires building a new one.
 */
package app.child.data

import app.data.model.AppEnvironment
import app.data.model.Result
import app.state.EnvironmentProvider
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
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * A class to switch ParentApi implementations based on the current environment.
 */
class SwitchingParentApi(
    environmentSwitcherProvider: EnvironmentProvider<AppEnvironment>,
    cannedChildApi: FakeParentService,
    retrofit: Retrofit
) : ParentApi {

    /**
     * Runs once at construction. The when is used as an expression with no else branch, so it must
     * cover every AppEnvironment case. Adding a new environment stops this from compiling until a
     * branch is added here.
     */
    private val delegate: ParentApi = when (environmentSwitcherProvider.get()) {
        // In this branch retrofit.create is never called, so the canned environment builds no
        // Retrofit proxy.
        AppEnvironment.CannedEnvironment -> cannedChildApi
        // Retrofit reads the annotations on ParentApi's own methods, not on these overrides, so
        // editing the annotations in this class does not change the requests sent through the
        // delegate.
        AppEnvironment.ProductionEnvironment -> retrofit.create(ParentApi::class.java)
    }

    /**
     * Takes no path parameters: only the base URL and session token are passed, and both go out as
     * headers.
     */
    @GET("parent/motions")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/motions")
    override suspend fun getMotions(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
    ): Result<List<MotionJson>> {
        // Returns the delegate's Result as is. This layer does no retry, caching or error mapping,
        // and the same holds for every method below.
        return delegate.getMotions(baseUrl, sessionToken)
    }

    @POST("recipe/{recipeId}/restrictions")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: recipe/{recipeId}/restrictions")
    override suspend fun updateRecipeGenre(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("recipeId") recipeId: String,
        @Body genre: PostUpdateRecipeGenre
    ): Result<Unit> {
        return delegate.updateRecipeGenre(baseUrl, sessionToken, recipeId, genre)
    }

    /**
     * Uses the same HTTP method and path as updateRecipeGenre. The two methods differ only in body
     * type, PostUpdateRecipeRestriction here and PostUpdateRecipeGenre there.
     */
    @POST("recipe/{recipeId}/restrictions")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: recipe/{recipeId}/restrictions")
    override suspend fun updateRecipeRestriction(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("recipeId") recipeId: String,
        @Body restriction: PostUpdateRecipeRestriction
    ): Result<Unit> {
        return delegate.updateRecipeRestriction(baseUrl, sessionToken, recipeId, restriction)
    }

    /**
     * Sends no body. The recipe is identified only by the path segment.
     */
    @DELETE("recipe/{recipeId}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: recipe/{recipeId}")
    override suspend fun deleteRecipe(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("recipeId") recipeId: String
    ): Result<Unit> {
        return delegate.deleteRecipe(baseUrl, sessionToken, recipeId)
    }

    /**
     * Unlike the other DELETE call, deleteRecipe, which returns Unit, this one returns a
     * TaskResponseJson.
     */
    @DELETE("parent/{udid}/passcode")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/{udid}/passcode")
    override suspend fun deletePasscode(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("udid") udid: String
    ): Result<TaskResponseJson> {
        return delegate.deletePasscode(baseUrl, sessionToken, udid)
    }

    @POST("parent/children/{childId}/refresh")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/children/{childId}/refresh")
    override suspend fun refreshChild(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("childId") childId: String
    ): Result<Unit> {
        return delegate.refreshChild(baseUrl, sessionToken, childId)
    }

    /**
     * Path order is type, then childId. Both are Strings, so swapping the arguments still compiles
     * but targets a different resource.
     */
    @GET("recipe/{type}/{childId}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: recipe/{type}/{childId}")
    override suspend fun getChildRecipes(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("type") type: String,
        @Path("childId") childId: String
    ): Result<List<RecipeJson>> {
        return delegate.getChildRecipes(baseUrl, sessionToken, type, childId)
    }

    /**
     * Same argument order as getChildRecipes: recipeType, then childId, then the body.
     */
    @POST("recipe/{recipeType}/{childId}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: recipe/{recipeType}/{childId}")
    override suspend fun createRecipe(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("recipeType") recipeType: String,
        @Path("childId") childId: String,
        @Body recipe: PostCreateRecipeJson
    ): Result<Unit> {
        return delegate.createRecipe(baseUrl, sessionToken, recipeType, childId, recipe)
    }

    /**
     * The path is getChildApps's path with /restricted appended. Both return a list of
     * ApplockAppJson, so the two cannot be told apart by their result type.
     */
    @GET("parent/children/{childId}/apps/{recipeId}/restricted")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/children/{childId}/apps/{recipeId}/restricted")
    override suspend fun getRestrictedApps(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("childId") childId: String,
        @Path("recipeId") recipeId: String
    ): Result<List<ApplockAppJson>> {
        return delegate.getRestrictedApps(baseUrl, sessionToken, childId, recipeId)
    }

    /**
     * The only PUT in this class. It sends a full RecipeJson, while the other recipe updates POST
     * smaller bodies to sub-paths.
     */
    @PUT("recipe/{recipeId}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: recipe/{recipeId}")
    override suspend fun updateRecipe(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("recipeId") recipeId: String,
        @Body recipe: RecipeJson
    ): Result<Unit> {
       return delegate.updateRecipe(baseUrl, sessionToken, recipeId, recipe)
    }

    /**
     * Like getMotions, this takes only the base URL and session token.
     */
    @GET("parent/packages")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/packages")
    override suspend fun getPackages(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
    ): Result<List<PackageJson>> {
        return delegate.getPackages(baseUrl, sessionToken)
    }

    /**
     * Applock changes use their own sub-path and body type, separate from the shared restrictions
     * endpoint.
     */
    @POST("recipe/{recipeId}/applock")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: recipe/{recipeId}/applock")
    override suspend fun updateRecipeApplock(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("recipeId") recipeId: String,
        @Body applock: PostUpdateRecipeApplock
    ): Result<Unit> {
        return delegate.updateRecipeApplock(baseUrl, sessionToken, recipeId, applock)
    }

    @GET("parent/children/{childId}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/children/{childId}")
    override suspend fun getChild(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("childId") childId: String
    ): Result<ChildDeviceInfoJson> {
        return delegate.getChild(baseUrl, sessionToken, childId)
    }

    /**
     * Takes the device udid and a recipeId plus a body. Like deletePasscode, it returns a
     * TaskResponseJson rather than Unit.
     */
    @POST("parent/recipe/start/{udid}/{recipeId}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/recipe/start/{udid}/{recipeId}")
    override suspend fun startRecipe(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("udid") udid: String,
        @Path("recipeId") recipeId: String,
        @Body recipe: PostStartRecipe
    ): Result<TaskResponseJson> {
       return delegate.startRecipe(baseUrl, sessionToken, udid, recipeId, recipe)
    }

    /**
     * Looked up only by taskId; no child or device identifier is passed.
     */
    @GET("parent/tasks/{taskId}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/tasks/{taskId}")
    override suspend fun getTaskStatus(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("taskId") taskId: String
    ): Result<TaskStatusResponseJson> {
       return delegate.getTaskStatus(baseUrl, sessionToken, taskId)
    }

    @GET("parent/children/{childId}/apps/{recipeId}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/children/{childId}/apps/{recipeId}")
    override suspend fun getChildApps(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("childId") childId: String,
        @Path("recipeId") recipeId: String
    ): Result<List<ApplockAppJson>> {
        return delegate.getChildApps(baseUrl, sessionToken, childId, recipeId)
    }

    /**
     * Takes only the udid, with no recipeId and no body, unlike startRecipe.
     */
    @POST("parent/recipe/stop/{udid}")
    @Headers("X-Server-Protocol-Version: 3", "JamfParent-Raw-Url: parent/recipe/stop/{udid}")
    override suspend fun stopRecipe(
        @Header("JamfParent-Base-Url") baseUrl: String,
        @Header("X-Server-Token") sessionToken: String,
        @Path("udid") udid: String
    ): Result<Unit> {
       return delegate.stopRecipe(baseUrl, sessionToken, udid)
    }
}
