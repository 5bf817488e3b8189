/*
 * Runs the production parent API against a local MockWebServer. parentApi() wires the same
 * providers and generated factories the app uses: preferences feed the feature-flag store, which
 * feeds the delay gate, and six interceptors feed the OkHttp client, Retrofit and a switching API
 * pinned to production. Each test queues canned responses and calls getMotions with the server's
 * URL as the base. The first test checks the recorded request's path and headers and the decoded
 * JSON. The second checks how an HTTP 400 and a refused connection map to error types.
 * MockWebServer is a JUnit rule, so it starts before each test and shuts down after it.
 */
package app.di.domain

import android.app.Application
import android.content.Context
import app.child.data.FakeParentService
import app.child.data.SwitchingParentApi
import app.data.model.AppEnvironment
import app.data.model.Result
import app.inject.ClockProvider
import app.inject.DebuggerFeatureFlagsProvider
import app.inject.DebuggerNetworkApiProvider
import app.inject.DebuggerNetworkModuleProvider
import app.inject.FeatureFlagStoreProvider
import app.inject.GlobalPreferencesProvider
import app.inject.JsonSerializerProvider
import app.inject.OkHttpClientProvider
import app.inject.RetrofitProvider
import app.recipe.ErrorType
import app.state.environment.DefaultEnvironmentProvider
import app.util.toErrorMessage
import com.fenralio.parent.model.network.MotionJson
import com.fenralio.parent.model.network.MotionTypeJson
import java.time.Clock
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import okhttp3.Credentials
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductionCallTest {
    /**
     * As a rule the server is started before each test, so server.url() is usable inside the test
     * body without an explicit start().
     */
    @get:Rule
    val server = MockWebServer()

    /**
     * Wraps a lambda as a javax.inject.Provider so the generated providers can be chained by hand;
     * the cast is unchecked, so a wrong type only shows up where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> provider(factory: () -> Any): Provider<T> = Provider { factory() as T }

    /** The production ParentApi, built the way the app's providers build it. */
    private fun parentApi(): DelayableApi {
        val context: Context = RuntimeEnvironment.getApplication()
        val preferences = GlobalPreferencesProvider(provider { context })
        // The flag store is reached through two provider layers over the preferences; nothing is
        // built until a get() runs.
        val flagStore = DebuggerFeatureFlagsProvider(provider(FeatureFlagStoreProvider(provider(preferences::get))::get))
        val debugInterceptor = DebuggerNetworkApiProvider(provider(DebuggerNetworkModuleProvider()::get))
        // Each of the six interceptors is passed as a lazy provider; the headers they add are what
        // the first test asserts.
        val interceptors = NetworkInterceptors_Factory(
            provider(debugInterceptor::get), provider(SentryBreadcrumbInterceptor_Factory()::get), provider(ServerEnvironmentInterceptor_Factory()::get),
            provider(BaseUrlInterceptor_Factory()::get), provider(AuthorizationInterceptor_Factory()::get), provider(JsonContentTypeInterceptor_Factory()::get)
        )
        val client = OkHttpClientProvider(provider(interceptors::get))
        // ApiClientConfig pairs the JSON serializer with the interceptor-carrying client; the
        // result is cast because the provider returns an untyped value.
        val retrofit = RetrofitProvider(provider(ApiClientConfig_Factory(provider(JsonSerializerProvider()::get), provider(client::get))::get)).get() as Retrofit
        // Pinning the environment to production makes calls go through retrofit to the mock
        // server, as the recorded request in the first test shows.
        val switching = SwitchingParentApi(
            DefaultEnvironmentProvider<AppEnvironment>(AppEnvironment.ProductionEnvironment),
            FakeParentService(ClockProvider().get() as Clock),
            retrofit
        )
        // The delay gate reads the same flag store, and every call passes through it before
        // reaching the switching API.
        return DelayableApi(DelayGate_Factory(provider(flagStore::get)).get() as DelayGate, switching)
    }

    @Test
    fun productionCallCarriesInterceptorHeadersAndDecodesJson() = runBlocking {
        // Only one response is queued; the identifier string must decode to MotionTypeJson.WALKING
        // for the assertion below to hold.
        server.enqueue(MockResponse().setBody("""[{"identifier":"IGMotionStateWalking","description":"Walking"}]"""))

        // The base URL keeps its trailing slash, so the request resolves under /api/ and is
        // recorded as /api/parent/motions.
        val result = parentApi().getMotions(server.url("/api/").toString(), "token-1")

        assertEquals(Result.Success(listOf(MotionJson(MotionTypeJson.WALKING, "Walking"))), result)
        // takeRequest returns the request the server recorded for the call above, with the headers
        // as sent.
        val request = server.takeRequest()
        assertEquals("/api/parent/motions", request.path)
        assertEquals("token-1", request.getHeader("X-Server-Token"))
        assertEquals("3", request.getHeader("X-Server-Protocol-Version"))
        assertEquals("android", request.getHeader("X-Server-Api-Environment"))
        assertEquals(Credentials.basic("USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER"), request.getHeader("Authorization"))
        // Neither routing header may reach the server.
        assertNull(request.getHeader("JamfParent-Base-Url"))
        assertNull(request.getHeader("JamfParent-Raw-Url"))
    }

    @Test
    fun serverErrorMessageBecomesItsErrorType() = runBlocking {
        // A 400 whose body carries a server message; only the first call is answered.
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"message":"ParentDuplicateChild"}"""))
        val api = parentApi()
        val baseUrl = server.url("/api/").toString()

        val serverError = api.getMotions(baseUrl, "token-1") as Result.Failure
        // After shutdown the port refuses connections, so the second call fails before any HTTP
        // response and maps to NETWORK rather than a server error.
        server.shutdown()
        val connectionError = api.getMotions(baseUrl, "token-1") as Result.Failure

        assertEquals(ErrorType.PARENT_DUPLICATE_CHILD, serverError.throwable.toErrorMessage())
        assertEquals(ErrorType.NETWORK, connectionError.throwable.toErrorMessage())
    }
}
