/*
 * Runs the child data layer end to end on Robolectric, building the providers by hand instead of
 * through injection. The repository is built once for each test instance from one "debugger"
 * preferences file, a Retrofit client, SwitchingParentApi and an analytics reporter. rules() reads
 * the non-realtime recipes, and both tests check state through repeated reads. One test adds a
 * rule and removes it, checking that the list returns to where it started. The other reads the
 * device status, deletes by udid and reads again.
 */
package app.child.data

import android.content.Context
import app.data.model.AppEnvironment
import app.data.model.Result
import app.debugger.analytics.AnalyticsListener
import app.di.domain.ApiClientConfig
import app.di.domain.DelayableApi
import app.di.domain.DelayGate
import app.featureflags.FeatureFlagComponent
import app.featureflags.FeatureFlagStore
import app.inject.ClockProvider
import app.inject.DebuggerAnalyticsProvider
import app.inject.DebuggerAnalyticsRecorderProvider
import app.inject.DebuggerEnvironmentProvider
import app.inject.DebuggerFeatureFlagsProvider
import app.inject.EnvironmentStoreProvider
import app.inject.FeatureFlagStoreProvider
import app.inject.JsonConfig
import app.inject.RetrofitProvider
import app.recipe.AppCategory
import app.recipe.DateTimeRecipeBuilder
import app.recipe.PackageProvider.PackageSpec
import app.recipe.RecipeType
import app.recipe.Schedulable
import app.state.EnvironmentProvider
import app.state.StateComponent
import app.sync.analytics.AnalyticsReporter
import app.transform.NetworkTransformer
import app.transform.NetworkTransformerHolder
import com.fenralio.parent.model.datalayer.ChildIdentifier
import com.fenralio.parent.model.datalayer.Recipe
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import java.time.Clock

/**
 * With the plain Application class, Robolectric does not start the application class the manifest
 * names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChildRepositoryTest {

    private val child = ChildIdentifier("1", "https://school.example/", "token")

    /** The child data layer as AppComponent's createRepositories joins it, on the default (canned) environment. */
    @Suppress("UNCHECKED_CAST")
    private val repository: ChildRepository = run {
        // The environment store and the feature flag store both read this one preferences file.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("debugger", Context.MODE_PRIVATE)
        // These casts to generic types are unchecked, which the Suppress above allows, so a
        // mismatch would surface only where the value is used.
        val environment = DebuggerEnvironmentProvider {
            EnvironmentStoreProvider { prefs }.get() as StateComponent<AppEnvironment>
        }.get() as EnvironmentProvider<AppEnvironment>
        val flags = DebuggerFeatureFlagsProvider {
            FeatureFlagStoreProvider { prefs }.get() as FeatureFlagComponent
        }.get() as FeatureFlagStore
        // A default OkHttpClient with no added interceptors, plus the app's JSON format.
        val retrofit = RetrofitProvider { ApiClientConfig(JsonConfig.jsonFormat, OkHttpClient()) }.get() as Retrofit
        // The environment decides what the tests see, since SwitchingParentApi gets both the
        // FakeParentService, built with the provider's Clock, and the Retrofit client.
        val parentApi = SwitchingParentApi(environment, FakeParentService_Factory { ClockProvider().get() as Clock }.get(), retrofit)
        val analytics = DebuggerAnalyticsProvider { DebuggerAnalyticsRecorderProvider().get() as app.debugger.analytics.AnalyticsProvider }
            .get() as AnalyticsListener
        // NetworkTransformer goes in twice, once bare and once in a NetworkTransformerHolder,
        // because the constructor takes both.
        DefaultChildDataLayer(
            DelayableApi(DelayGate(flags), parentApi),
            NetworkTransformer(),
            NetworkTransformerHolder(NetworkTransformer()),
            AnalyticsReporter(analytics),
        )
    }

    /**
     * The cast throws ClassCastException when the call returns a Failure, and that fails the
     * calling test.
     */
    private fun rules(): List<Recipe.NonRealtimeRecipe> = runBlocking {
        (repository.getNonRealtimeRecipes(child) as Result.Success).value
    }

    @Test
    fun ruleIsCreatedListedAndDeleted() = runBlocking {
        // The starting list, so the test holds however many rules the data already has.
        val before = rules()
        // A date-time rule for the games category that runs on Monday only.
        val rule = DateTimeRecipeBuilder(
            name = "Homework",
            packageInfo = PackageSpec.create(AppCategory.GAMES),
            schedule = Schedulable.Schedule.NotAlways(monday = true),
        )

        assertEquals(Result.Success(Unit), repository.addRule(child, rule))
        // single throws unless exactly one rule has this name, so an earlier rule named Homework
        // would also fail here.
        val created = rules().single { it.name == "Homework" }
        assertEquals(RecipeType.DATE_TIME, created.type)
        // This is a third fetch, so the count is read after the lookup above.
        assertEquals(before.size + 1, rules().size)

        assertEquals(Result.Success(Unit), repository.removeNonRealtimeRecipe(child, created))
        // List equality, so order and every field of each remaining rule must match the first
        // read.
        assertEquals(before, rules())
    }

    @Test
    fun clearingThePasscodeWaitsForItsTaskAndClearsIt() = runBlocking {
        val device = (repository.getStatus(child) as Result.Success).value
        // Precondition: the passcode must be set before the call, or the final check would prove
        // nothing.
        assertTrue(device.isPasscodeSet)
        // deleteRecipe takes the device's udid here, and because it suspends until it returns, the
        // status read below sees its effect.
        assertEquals(Result.Success(Unit), repository.deleteRecipe(child, device.udid))
        assertFalse((repository.getStatus(child) as Result.Success).value.isPasscodeSet)
    }
}
