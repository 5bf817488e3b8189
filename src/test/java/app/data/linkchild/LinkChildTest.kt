/*
 * Checks linking and unlinking a parent account on data layers wired by hand. Tokens live in
 * encrypted AppPreferences, built for the current environment after AndroidKeyStoreStandIn is
 * installed. The environment and the flags come from the "debugger" preferences file. A login
 * writes one token, and a login whose subdomain makes no URL fails and writes nothing. Unlinking
 * through DefaultSettingsDataLayer, which shares those preferences, empties the token list.
 * tokens() reads the stored list for each assertion, and the failing-login test relies on storage
 * starting empty.
 */
package app.data.linkchild

import android.content.Context
import android.security.keystore.AndroidKeyStoreStandIn
import app.coroutines.AppDispatcherProvider
import app.data.disk.DefaultDiskDataLayer
import app.data.disk.DiskDataContext
import app.data.model.AppEnvironment
import app.data.model.Result
import app.data.prefs.actor.AppPreferences
import app.data.prefs.actor.PreferencesFactory
import app.data.prefs.actor.PrefsFactory
import app.debugger.analytics.AnalyticsListener
import app.debugger.analytics.AnalyticsProvider
import app.di.domain.ApiClientConfig
import app.di.domain.DelayableAccountApi
import app.di.domain.DelayGate
import app.di.domain.DelayableParentApi
import app.featureflags.FeatureFlagComponent
import app.featureflags.FeatureFlagStore
import app.inject.DebuggerAnalyticsProvider
import app.inject.DebuggerAnalyticsRecorderProvider
import app.inject.DebuggerEnvironmentProvider
import app.inject.DebuggerFeatureFlagsProvider
import app.inject.EnvironmentStoreProvider
import app.inject.FeatureFlagStoreProvider
import app.inject.JsonConfig
import app.inject.RetrofitProvider
import app.recipe.SettingsTokenEntry
import app.settings.data.CannedUnlinkChildApi
import app.settings.data.DefaultSettingsDataLayer
import app.settings.data.EnvironmentUnlinkChildApi
import app.recipe.MapSelectionState
import app.state.EnvironmentProvider
import app.state.StateComponent
import app.sync.analytics.AnalyticsReporter
import app.transform.NetworkTransformer
import com.fenralio.parent.data.linkchild.InvalidDomainException
import com.fenralio.parent.model.disk.TokenDiskJson
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit

/**
 * With the plain Application class, Robolectric does not start the application class the manifest
 * names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LinkChildTest {

    /**
     * All preferences in this test are opened from this Robolectric application.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private val dispatchers = AppDispatcherProvider()
    private val transformer = NetworkTransformer()

    /**
     * The casts to generic types are unchecked, so the Suppress is needed and a mismatch would
     * surface only on use.
     */
    @Suppress("UNCHECKED_CAST")
    private val environment = DebuggerEnvironmentProvider {
        EnvironmentStoreProvider { context.getSharedPreferences("debugger", Context.MODE_PRIVATE) }.get() as StateComponent<AppEnvironment>
    }.get() as EnvironmentProvider<AppEnvironment>
    /**
     * Opens the same "debugger" file as the environment store above, so both read one store.
     */
    private val flags = DebuggerFeatureFlagsProvider {
        FeatureFlagStoreProvider { context.getSharedPreferences("debugger", Context.MODE_PRIVATE) }.get() as FeatureFlagComponent
    }.get() as FeatureFlagStore
    /**
     * Built with the app's JSON format and a default OkHttpClient.
     */
    private val retrofit = RetrofitProvider { ApiClientConfig(JsonConfig.jsonFormat, OkHttpClient()) }.get() as Retrofit
    /**
     * One reporter, shared by the link-child layer and the settings layer built later.
     */
    private val analytics = AnalyticsReporter(
        DebuggerAnalyticsProvider { DebuggerAnalyticsRecorderProvider().get() as AnalyticsProvider }.get() as AnalyticsListener
    )

    /** The encrypted preferences of the current environment, on the stand-in keystore. */
    private val preferences = run {
        // Must run before prefsFactory.create below, so the keystore is in place when the
        // encrypted preferences are built.
        AndroidKeyStoreStandIn.install()
        val prefsFactory = PreferencesFactory { context }.get() as PrefsFactory
        // Gets the feature flags and the JSON format, which its stored values are read and written
        // with.
        AppPreferences(dispatchers, prefsFactory.create(environment.get()), flags, JsonConfig.jsonFormat)
    }

    /** The link-child data layer as createRepositories joins it. */
    private val linkChild = DefaultLinkChildDataLayer(
        DefaultDiskDataLayer(preferences),
        transformer,
        DelayableAccountApi(
            DelayGate(flags),
            EnvironmentLinkChildApi(environment, CannedLinkChildApi(JsonConfig.jsonFormat, DiskDataContext(context, dispatchers)), retrofit)
        ),
        preferences,
        analytics,
    )

    /**
     * Reads the stored token list itself instead of what the data layer reports.
     */
    private fun tokens() = runBlocking { preferences.tokens.get().tokens }

    @Test
    fun signInStoresAToken() = runBlocking {
        // The first argument is the subdomain, the part that the next test makes invalid.
        assertEquals(Result.Success(Unit), linkChild.login("acme", "parent@example.com", "secret"))
        // Exactly one token must be stored, and list equality compares every field of it.
        assertEquals(
            listOf(TokenDiskJson("login_token", "https://acme.service.example/api/", false, emptyList(), "123")),
            tokens()
        )
    }

    @Test
    fun aSubdomainThatMakesNoUrlFailsWithoutStoringAToken() = runBlocking {
        // The space leaves the subdomain unable to form a URL. The cast fails the test if login
        // returns Success, and the check requires the Failure to carry InvalidDomainException.
        assertTrue((linkChild.login("no such", "parent@example.com", "secret") as Result.Failure).throwable is InvalidDomainException)
        // The failure must leave nothing behind in storage.
        assertEquals(emptyList<TokenDiskJson>(), tokens())
    }

    @Test
    fun unlinkingTheOnlyAccountRemovesItsToken() = runBlocking {
        // The result is not checked here, since the asserts below show whether the token was
        // stored.
        linkChild.login("acme", "parent@example.com", "secret")
        // Built on the same preferences object, so it sees the token that login just wrote.
        val settings = DefaultSettingsDataLayer(
            preferences,
            DelayableParentApi(DelayGate(flags), EnvironmentUnlinkChildApi(environment, CannedUnlinkChildApi(), retrofit)),
            DefaultDiskDataLayer(preferences),
            analytics,
        )
        // first() takes the flow's first emission, and single() then requires exactly one entry in
        // it.
        val entry = settings.settingsEntries().first().single()

        // The entry carries the same URL and token that login stored.
        assertEquals(SettingsTokenEntry("https://acme.service.example/api/", "login_token", emptyList()), entry)
        // unlink reports MapSelectionState.NoSelectionState once the only account is gone.
        assertEquals(MapSelectionState.NoSelectionState, settings.unlink(entry))
        // Unlinking must remove the stored token as well.
        assertEquals(emptyList<TokenDiskJson>(), tokens())
    }
}
